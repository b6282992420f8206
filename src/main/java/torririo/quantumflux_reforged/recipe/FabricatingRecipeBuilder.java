/*
 * Builds two-input fabricating recipes for data generation. Every static fabricating overload
 * funnels into the five-argument form, filling any missing count with 1. save wraps the two sized
 * ingredients and the result in a Result record and hands it to the writer. That record writes the
 * recipe JSON itself and names the fabricating serializer as its type.
 */
package torririo.quantumflux_reforged.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class FabricatingRecipeBuilder {

    private final FabricatingRecipe.SizedIngredient first;
    private final FabricatingRecipe.SizedIngredient second;
    private final ItemStack result;

    private FabricatingRecipeBuilder(FabricatingRecipe.SizedIngredient first,
                                     FabricatingRecipe.SizedIngredient second,
                                     ItemStack result) {
        this.first = first;
        this.second = second;
        this.result = result;
    }

    public static FabricatingRecipeBuilder fabricating(ItemLike result, ItemLike first, ItemLike second) {
        return fabricating(new ItemStack(result), first, second);
    }

    public static FabricatingRecipeBuilder fabricating(ItemStack result, ItemLike first, ItemLike second) {
        return fabricating(result, first, 1, second, 1);
    }

    /**
     * Only the second input gets a custom count here; the first stays at 1.
     */
    public static FabricatingRecipeBuilder fabricating(ItemLike result, ItemLike first, ItemLike second, int secondCount) {
        return fabricating(new ItemStack(result), first, 1, second, secondCount);
    }

    public static FabricatingRecipeBuilder fabricating(ItemStack result, ItemLike first, int firstCount,
                                                       ItemLike second, int secondCount) {
        return new FabricatingRecipeBuilder(
                new FabricatingRecipe.SizedIngredient(Ingredient.m_43929_(first), firstCount),
                new FabricatingRecipe.SizedIngredient(Ingredient.m_43929_(second), secondCount),
                result);
    }

    /**
     * The id becomes a path under the quantumflux_reforged namespace, so save(writer, "x") names
     * the recipe quantumflux_reforged:x.
     */
    public void save(Consumer<FinishedRecipe> writer, String id) {
        writer.accept(new Result(new ResourceLocation("quantumflux_reforged", id),
                first, second, result));
    }

    /**
     * Holds the builder's parts plus the full id and is passed to the writer as the finished
     * recipe.
     */
    private record Result(ResourceLocation id, FabricatingRecipe.SizedIngredient first,
                          FabricatingRecipe.SizedIngredient second, ItemStack result) implements FinishedRecipe {

        @Override
        public void m_7917_(JsonObject json) {
            // Ingredient order is fixed: first, then second.
            JsonArray ingredients = new JsonArray();
            ingredients.add(first.toJson());
            ingredients.add(second.toJson());
            json.add("ingredients", ingredients);

            JsonObject resultJson = new JsonObject();
            resultJson.addProperty("item", ForgeRegistries.ITEMS.getKey(result.m_41720_()).toString());
            // Count is written only when it is above 1, so a single result writes just the item,
            // while a stack of 4 adds "count": 4.
            if (result.m_41613_() > 1) resultJson.addProperty("count", result.m_41613_());
            json.add("result", resultJson);
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return QuantumRecipes.FABRICATING_SERIALIZER.get();
        }

        @Nullable @Override
        public JsonObject m_5860_() {
            // The last two overrides both return null, leaving these nullable outputs empty.
            return null;
        }

        @Nullable @Override
        public ResourceLocation m_6448_() {
            return null;
        }
    }
}
