/*
 * Defines a recipe that combines two stacks, each checked against an ingredient with a minimum
 * count, and accepts the two stacks in either order. Input holds the two stacks to be tested,
 * Serializer converts recipes to and from data and the network, and the registry lookups in
 * method_8119 and method_17716 tie the recipe to QuantumRecipes. The data codec requires exactly
 * two ingredients plus a result, while the network codec sends first, second and result in that
 * order.
 */
package torririo.quantumflux_reforged.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_5699;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9695;

public class FabricatingRecipe implements class_1860<FabricatingRecipe.Input> {
    private final SizedIngredient first;
    private final SizedIngredient second;
    private final class_1799 result;

    public FabricatingRecipe(SizedIngredient first, SizedIngredient second, class_1799 result) {
        this.first = first;
        this.second = second;
        this.result = result;
    }

    public SizedIngredient getFirst() {
        return first;
    }

    public SizedIngredient getSecond() {
        return second;
    }

    public class_1799 getResult() {
        return result;
    }

    /**
     * Both pairings are tried; for example, if first needs 2 of A and second needs 1 of B, then
     * stacks (1 B, 3 A) fail the direct pairing but pass the swapped one.
     */
    public boolean matches(class_1799 firstStack, class_1799 secondStack) {
        return (first.test(firstStack) && second.test(secondStack)) || (first.test(secondStack) && second.test(firstStack));
    }

    @Override
    public boolean method_8115(Input input, class_1937 level) {
        return matches(input.first(), input.second());
    }

    @Override
    public class_1799 method_8116(Input input, class_7225.class_7874 registries) {
        // Returns the result through method_7972, whereas method_8110 hands back the stored stack
        // itself.
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        // The inputs are two stacks rather than a grid, so every width and height is accepted.
        return true;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return result;
    }

    @Override
    public class_1865<?> method_8119() {
        return QuantumRecipes.FABRICATING_SERIALIZER.get();
    }

    @Override
    public class_3956<?> method_17716() {
        return QuantumRecipes.FABRICATING.get();
    }

    public record Input(class_1799 first, class_1799 second) implements class_9695 {
        @Override
        public class_1799 method_59984(int index) {
            // Index 0 gives first, and every other index, including out-of-range values, gives
            // second.
            return index == 0 ? first : second;
        }

        @Override
        public int method_59983() {
            return 2;
        }
    }

    public record SizedIngredient(class_1856 ingredient, int count) {
        public static final Codec<SizedIngredient> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_1856.field_46096.fieldOf("ingredient").forGetter(SizedIngredient::ingredient),
                class_5699.field_33442.optionalFieldOf("count", 1).forGetter(SizedIngredient::count)
        ).apply(instance, SizedIngredient::new));

        public static final class_9139<class_9129, SizedIngredient> STREAM_CODEC = class_9139.method_56435(
                class_1856.field_48355, SizedIngredient::ingredient,
                class_9135.field_48550, SizedIngredient::count,
                SizedIngredient::new
        );

        public boolean test(class_1799 stack) {
            // An empty stack never matches, even when count is 0 or below; for example, with count
            // 3, a stack of 2 fails before the ingredient is checked.
            return !stack.method_7960() && stack.method_7947() >= count && ingredient.method_8093(stack);
        }
    }

    public static class Serializer implements class_1865<FabricatingRecipe> {
        private static final MapCodec<FabricatingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.list(SizedIngredient.CODEC, 2, 2).fieldOf("ingredients")
                        .forGetter(recipe -> List.of(recipe.first, recipe.second)),
                class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result)
        ).apply(instance, (ingredients, result) -> new FabricatingRecipe(ingredients.get(0), ingredients.get(1), result)));

        /**
         * Encodes first, second and result in that order and decodes them into the three-argument
         * constructor in the same positions.
         */
        private static final class_9139<class_9129, FabricatingRecipe> STREAM_CODEC = class_9139.method_56436(
                SizedIngredient.STREAM_CODEC, FabricatingRecipe::getFirst,
                SizedIngredient.STREAM_CODEC, FabricatingRecipe::getSecond,
                class_1799.field_48349, FabricatingRecipe::getResult,
                FabricatingRecipe::new
        );

        @Override
        public MapCodec<FabricatingRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, FabricatingRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }
}
