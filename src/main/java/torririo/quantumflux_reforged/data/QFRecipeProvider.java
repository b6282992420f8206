/*
 * Generates the mod's recipe files during data generation. RecipeProvider calls the overridden
 * build method, which declares every recipe through small helpers; each helper wraps a vanilla or
 * mod recipe builder and passes the finished recipe to the writer consumer. The helpers build
 * recipe ids from the result's registry path plus a folder prefix, and they attach an unlock
 * criterion named has_<path> for an ingredient. The ingredients() helper builds the
 * character-to-value maps that the shaped helpers read. Battlesuit upgrades skip the builders and
 * use a local FinishedRecipe record, because their result carries an NBT tag. The only state
 * shared between calls is the writer.
 */
package torririo.quantumflux_reforged.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.recipe.FabricatingRecipeBuilder;
import torririo.quantumflux_reforged.recipe.QuantumRecipes;
import torririo.quantumflux_reforged.recipe.TieredQuibitClusterIngredient;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.data.recipes.SpecialRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no fields of its own; the pack output is handed straight to the superclass.
 */
public class QFRecipeProvider extends RecipeProvider {
    public QFRecipeProvider(PackOutput out) {
        super(out);
    }

    /**
     * Every recipe is declared in this one method. Each helper writes through the same writer, so
     * two recipes that resolve to the same id would both reach it.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // Only the serializer is supplied here, with no ingredients or result, so how this recipe
        // matches is decided entirely by that serializer's recipe class. It is saved under the id
        // tiered_machine_upgrade.
        SpecialRecipeBuilder.m_245676_(QuantumRecipes.TIERED_MACHINE_UPGRADE.get())
                .m_126359_(writer, "tiered_machine_upgrade");

        // Fabricating takes a result, a root item and a secondary item, plus an optional secondary
        // count. Here the secondary count is 4; the three-item form leaves the count to
        // FabricatingRecipeBuilder.
        fabricating(writer, QuantumItems.UNSTABLE_PEARL.get(), Items.f_42584_, Items.f_42525_, 4);
        fabricating(writer, QuantumItems.QUIBIT_CRYSTAL.get(), QuantumItems.UNSTABLE_PEARL.get(), Items.f_42587_, 4);
        fabricating(writer, QuantumItems.TITANIUM_CARBIDE.get(), Items.f_42415_, QuantumItems.TITANIUM_INGOT.get());
        fabricating(writer, QuantumItems.STEEL_INGOT.get(), Items.f_42416_, Items.f_42413_, 2);
        fabricating(writer, QuantumItems.MANGALLOY_INGOT.get(), QuantumItems.STEEL_INGOT.get(), QuantumItems.TITANIUM_CARBIDE.get());
        fabricating(writer, QuantumItems.MYSTIC_QUARTZ.get(), Items.f_42692_, QuantumItems.TITANIUM_CARBIDE.get());
        // The ItemStack overload makes one craft yield 4 silica. The id is still
        // fabricating/<silica path>, because that overload takes the path from the stack's item.
        fabricating(writer, new ItemStack(QuantumItems.SILICA.get(), 4), Items.f_42692_, Items.f_42451_);
        fabricating(writer, QuantumItems.BLANK_CIRCUIT.get(), QuantumItems.SILICA.get(), Items.f_151052_, 2);
        fabricating(writer, QuantumItems.ADVANCED_CIRCUIT.get(), QuantumItems.BLANK_CIRCUIT.get(), QuantumItems.MYSTIC_QUARTZ.get());
        fabricating(writer, QuantumItems.HARMONIC_OSCILLATOR.get(), QuantumItems.ADVANCED_CIRCUIT.get(), QuantumItems.UNSTABLE_PEARL.get());
        fabricating(writer, QuantumItems.QUANTUM_DISK.get(), QuantumItems.BLANK_CIRCUIT.get(), QuantumItems.UNSTABLE_PEARL.get());
        fabricating(writer, QuantumItems.ENERGIZED_CRYSTAL.get(), QuantumItems.QUIBIT_CRYSTAL.get(), Items.f_42686_);

        // Ingredient maps mix tags and items. The unlock criterion comes from whichever value the
        // HashMap iterates first, not from the first pair written.
        shaped(writer, QuantumItems.IRON_CASING.get(), ingredients('I', Tags.Items.INGOTS_IRON, 'G', Tags.Items.GLASS_COLORLESS),
                "IGI", "G G", "IGI");
        shaped(writer, QuantumItems.AMPLIFICATION_CRYSTAL.get(), ingredients('Q', Tags.Items.GEMS_QUARTZ,
                        'D', Tags.Items.GEMS_DIAMOND, 'C', QuantumItems.IRON_CASING.get()),
                " Q ", "DCD", " Q ");
        shaped(writer, QuantumItems.ZBQ7.get(), ingredients('R', Tags.Items.STORAGE_BLOCKS_REDSTONE,
                        'D', Tags.Items.GEMS_DIAMOND, 'G', Tags.Items.GUNPOWDER),
                "RDR", "DGD", "RDR");

        shaped(writer, QuantumItems.EVISCERATOR_ROD.get(), ingredients('G', Tags.Items.NUGGETS_GOLD, 'P', QuantumItems.BATTLESUIT_PLATE.get()),
                " GP", "GPG", "PG ");
        shaped(writer, QuantumItems.EVISCERATOR_HEAD.get(), ingredients('S', Tags.Items.NETHER_STARS, 'P', QuantumItems.BATTLESUIT_PLATE.get()),
                "PP ", "PSP", "P  ");

        shaped(writer, QuantumItems.ADVANCED_UPGRADE.get(), ingredients('A', QuantumItems.AMPLIFICATION_CRYSTAL.get(),
                        'D', QuantumItems.QUANTUM_DISK.get()),
                " A ", "ADA", " A ");
        shaped(writer, QuantumItems.ELITE_UPGRADE.get(), ingredients('A', QuantumItems.AMPLIFICATION_CRYSTAL.get(), 'Q', QuantumItems.QUIBIT_CRYSTAL.get(),
                        'U', QuantumItems.ADVANCED_UPGRADE.get()),
                " A ", "QUQ", " A ");
        shaped(writer, QuantumItems.ULTIMATE_UPGRADE.get(), ingredients('Q', QuantumItems.MYSTIC_QUARTZ.get(), 'Z', QuantumItems.ZBQ7.get(),
                        'U', QuantumItems.ELITE_UPGRADE.get()),
                " Z ", "QUQ", " Z ");
        shaped(writer, QuantumItems.QUANTUM_UPGRADE.get(), ingredients('E', QuantumItems.ENERGIZED_CRYSTAL.get(), 'Z', QuantumItems.ZBQ7.get(),
                        'U', QuantumItems.ULTIMATE_UPGRADE.get()),
                " Z ", "EUE", " Z ");

        shaped(writer, QuantumItems.QUIBIT_CELL.get(), ingredients('R', QuantumBlocks.WIRELESS_RECEIVER.getItem(), 'A', QuantumItems.AMPLIFICATION_CRYSTAL.get(),
                        'Q', QuantumBlocks.QUIBIT_CLUSTER.getItem()),
                "RAR", "AQA", "RAR");
        shaped(writer, QuantumItems.MAGNET.get(), ingredients('R', Tags.Items.STORAGE_BLOCKS_REDSTONE, 'A', QuantumItems.AMPLIFICATION_CRYSTAL.get()),
                " R ", "R A", " AA");
        shaped(writer, QuantumItems.EVISCERATOR.get(), ingredients('H', QuantumItems.EVISCERATOR_HEAD.get(), 'R', QuantumItems.EVISCERATOR_ROD.get()),
                "  H", " R ", "R  ");
        shaped(writer, QuantumItems.WRENCH.get(), ingredients('N', Tags.Items.NUGGETS_IRON, 'I', Tags.Items.INGOTS_IRON),
                "I I", " N ", "I I");
        shaped(writer, QuantumItems.ENERGY_CELL.get(), ingredients('C', Tags.Items.INGOTS_COPPER, 'Q', QuantumItems.QUIBIT_CRYSTAL.get(),
                        'R', Tags.Items.DUSTS_REDSTONE, 'N', Tags.Items.NUGGETS_GOLD),
                "CCC", "CRC", "NQN");
        // Two-row patterns are accepted because shaped() checks only that every row has the same
        // width, here 3.
        shaped(writer, QuantumItems.TITANIUM_HELMET.get(), ingredients('T', QuantumItems.TITANIUM_INGOT.get()), "TTT", "T T");
        shaped(writer, QuantumItems.TITANIUM_CHESTPLATE.get(), ingredients('T', QuantumItems.TITANIUM_INGOT.get()), "T T", "TTT", "TTT");
        shaped(writer, QuantumItems.TITANIUM_LEGGINGS.get(), ingredients('T', QuantumItems.TITANIUM_INGOT.get()), "TTT", "T T", "T T");
        shaped(writer, QuantumItems.TITANIUM_BOOTS.get(), ingredients('T', QuantumItems.TITANIUM_INGOT.get()), "T T", "T T");

        shaped(writer, QuantumItems.BATTLESUIT_HELMET.get(), ingredients('P', QuantumItems.BATTLESUIT_PLATE.get()), "PPP", "P P");
        shaped(writer, QuantumItems.BATTLESUIT_CHESTPLATE.get(), ingredients('P', QuantumItems.BATTLESUIT_PLATE.get()), "P P", "PPP", "PPP");
        shaped(writer, QuantumItems.BATTLESUIT_LEGGINGS.get(), ingredients('P', QuantumItems.BATTLESUIT_PLATE.get()), "PPP", "P P", "P P");
        shaped(writer, QuantumItems.BATTLESUIT_BOOTS.get(), ingredients('P', QuantumItems.BATTLESUIT_PLATE.get()), "P P", "P P");

        // Each call adds a recipe that combines one battlesuit piece with a quantum upgrade and
        // gives back the same piece with the Quantum flag set.
        battlesuitUpgrade(writer, QuantumItems.BATTLESUIT_HELMET.get());
        battlesuitUpgrade(writer, QuantumItems.BATTLESUIT_CHESTPLATE.get());
        battlesuitUpgrade(writer, QuantumItems.BATTLESUIT_LEGGINGS.get());
        battlesuitUpgrade(writer, QuantumItems.BATTLESUIT_BOOTS.get());

        shaped(writer, QuantumBlocks.IMAGINARY_TIME.getItem(), ingredients('U', QuantumItems.UNSTABLE_PEARL.get(), 'G', QuantumItems.ENERGIZED_CRYSTAL.get(),
                        'M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'I', QuantumItems.MANGALLOY_INGOT.get()),
                "UGU", "GMG", "IGI");
        shaped(writer, QuantumBlocks.ITEM_FABRICATOR.getItem(), ingredients('A', QuantumItems.AMPLIFICATION_CRYSTAL.get(), 'C', QuantumItems.IRON_CASING.get(),
                        'M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'D', QFItemTagsProvider.DARKSTONE),
                "ACA", "CMC", "DDD");
        shaped(writer, QuantumBlocks.ENTROPY_ACCELERATOR.getItem(), ingredients('M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'F', Items.f_41962_,
                        'I', Tags.Items.INGOTS_IRON, 'L', Items.f_42448_),
                "FFF", "FMF", "ILI");
        shaped(writer, QuantumBlocks.MACHINE_BLOCK.getItem(), ingredients('D', QFItemTagsProvider.DARKSTONE, 'C', QuantumItems.IRON_CASING.get()),
                "DDD", "DCD", "DDD");
        shaped(writer, QuantumBlocks.QUIBIT_CLUSTER.getItem(), ingredients('Q', QuantumItems.QUIBIT_CRYSTAL.get(), 'A', QuantumItems.AMPLIFICATION_CRYSTAL.get(),
                        'M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'S', QuantumItems.STEEL_INGOT.get()),
                "QAQ", "AMA", "SSS");
        shaped(writer, QuantumBlocks.STOREHOUSE.getItem(), ingredients('C', Tags.Items.CHESTS_WOODEN, 'Q', QuantumItems.QUANTUM_DISK.get(),
                        'A', QuantumItems.AMPLIFICATION_CRYSTAL.get(), 'M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'S', QuantumItems.STEEL_INGOT.get()),
                "CQC", "AMA", "SSS");
        shaped(writer, QuantumBlocks.WIRELESS_RECEIVER.getItem(), ingredients('Q', QuantumItems.QUANTUM_DISK.get(), 'A', QuantumItems.AMPLIFICATION_CRYSTAL.get(),
                        'M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'P', Tags.Items.ENDER_PEARLS),
                "AMA", "PQP");
        shaped(writer, QuantumBlocks.WIRELESS_TRANSMITTER.getItem(), ingredients('Q', QuantumItems.QUANTUM_DISK.get(), 'A', QuantumItems.AMPLIFICATION_CRYSTAL.get(),
                        'M', QuantumBlocks.MACHINE_BLOCK.getItem(), 'P', Tags.Items.ENDER_PEARLS),
                "PQP", "AMA");
        // The shaped recipe takes the tiered ingredient itself, so only an advanced cluster fits.
        shaped(writer, QuantumBlocks.ZERO_POINT_EXTRACTOR.getItem(), ingredients('A', QuantumItems.AMPLIFICATION_CRYSTAL.get(), 'Z', QuantumItems.ZBQ7.get(),
                        'Q', QuantumItems.QUIBIT_CRYSTAL.get(), 'M', getQuibitClusterTier(MachineTier.ADVANCED), 'S', QuantumItems.STEEL_INGOT.get()),
                "AZA", "QMQ", "SSS");

        // Raw titanium round-trips: 1 block gives 9 raw, and 9 raw in a 3x3 grid give 1 block.
        shapeless(writer, QuantumItems.RAW_TITANIUM.get(), 9, QuantumBlocks.RAW_TITANIUM_BLOCK.getItem());
        shaped(writer, QuantumBlocks.RAW_TITANIUM_BLOCK.getItem(), ingredients('T', QuantumItems.RAW_TITANIUM.get()),
                "TTT", "TTT", "TTT");

        // The raw-titanium recipes take their id from the result path. The ore recipes pass
        // titanium_ingot_from_ore instead, so the two inputs get separate ids within the smelting/
        // and blasting/ folders.
        smelting(writer, QuantumItems.TITANIUM_INGOT.get(), QuantumItems.RAW_TITANIUM.get());
        smelting(writer, "titanium_ingot_from_ore", QuantumItems.TITANIUM_INGOT.get(), QuantumBlocks.TITANIUM_ORE.getItem());
        blasting(writer, QuantumItems.TITANIUM_INGOT.get(), QuantumItems.RAW_TITANIUM.get());
        blasting(writer, "titanium_ingot_from_ore", QuantumItems.TITANIUM_INGOT.get(), QuantumBlocks.TITANIUM_ORE.getItem());
        shapeless(writer, QuantumItems.TITANIUM_NUGGET.get(), 9, QuantumItems.TITANIUM_INGOT.get());
        shaped(writer, QuantumItems.TITANIUM_INGOT.get(), ingredients('N', QuantumItems.TITANIUM_NUGGET.get()), "NNN", "NNN", "NNN");
        shapeless(writer, QuantumItems.TITANIUM_INGOT.get(), 9, QuantumBlocks.TITANIUM_BLOCK.getItem());
        shaped(writer, "titanium_ingot_from_block", QuantumBlocks.TITANIUM_BLOCK.getItem(), ingredients('T', QuantumItems.TITANIUM_INGOT.get()),
                "TTT", "TTT", "TTT");

        // One craft of 8 blocks around a black dye yields 8 darkstone.
        shaped(writer, QuantumBlocks.DARKSTONE.getItem(), 8, ingredients('B', Items.f_42755_, 'D', Tags.Items.DYES_BLACK),
                "BBB", "BDB", "BBB");
        shaped(writer, QuantumBlocks.DARKSTONE_PILLAR.getItem(), 2, ingredients('D', QuantumBlocks.DARKSTONE.getItem()), "D", "D");
        // Ornate comes from 4 darkstone at 1 per craft; tile then turns 4 ornate into 4 tile.
        shaped(writer, QuantumBlocks.DARKSTONE_TILE.getItem(), 4, ingredients('D', QuantumBlocks.DARKSTONE_ORNATE.getItem()), "DD", "DD");
        shaped(writer, QuantumBlocks.DARKSTONE_ORNATE.getItem(), ingredients('D', QuantumBlocks.DARKSTONE.getItem()), "DD", "DD");
        shaped(writer, QuantumBlocks.DARKSTONE_LAMP.getItem(), ingredients('D', QuantumBlocks.DARKSTONE.getItem(), 'G', Items.f_42054_),
                "DDD", "DGD", "DDD");

        // The pillar gets a 1-to-1 stonecutter route besides its crafting route, which gives 2
        // from 2.
        stonecutting(writer, QuantumBlocks.DARKSTONE_PILLAR.getItem(), QuantumBlocks.DARKSTONE.getItem());
        // Each stairs, slab and wall call adds both a crafting recipe and a stonecutter recipe
        // from the same base block.
        stairs(writer, QuantumBlocks.DARKSTONE_STAIRS.getItem(), QuantumBlocks.DARKSTONE.getItem());
        slab(writer, QuantumBlocks.DARKSTONE_SLAB.getItem(), QuantumBlocks.DARKSTONE.getItem());
        wall(writer, QuantumBlocks.DARKSTONE_WALL.getItem(), QuantumBlocks.DARKSTONE.getItem());
        stairs(writer, QuantumBlocks.DARKSTONE_TILE_STAIRS.getItem(), QuantumBlocks.DARKSTONE_TILE.getItem());
        slab(writer, QuantumBlocks.DARKSTONE_TILE_SLAB.getItem(), QuantumBlocks.DARKSTONE_TILE.getItem());
        wall(writer, QuantumBlocks.DARKSTONE_TILE_WALL.getItem(), QuantumBlocks.DARKSTONE_TILE.getItem());
        stairs(writer, QuantumBlocks.DARKSTONE_ORNATE_STAIRS.getItem(), QuantumBlocks.DARKSTONE_ORNATE.getItem());
        slab(writer, QuantumBlocks.DARKSTONE_ORNATE_SLAB.getItem(), QuantumBlocks.DARKSTONE_ORNATE.getItem());
        wall(writer, QuantumBlocks.DARKSTONE_ORNATE_WALL.getItem(), QuantumBlocks.DARKSTONE_ORNATE.getItem());
    }

    /**
     * The criterion is named after the ingredient's path. The id becomes smelting/<id>, and the
     * builder receives 0.5F and 200 along with the MISC category.
     */
    private void smelting(Consumer<FinishedRecipe> writer, String id, ItemLike result, ItemLike ingredient) {
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ingredient), RecipeCategory.MISC, result, 0.5F, 200)
                .m_126132_("has_" + this.getPath(ingredient), m_125977_(ingredient))
                .m_176500_(writer, "smelting/" + id);
    }

    /**
     * Uses the result's registry path as the id, so two calls of this form for the same result
     * would share an id.
     */
    private void smelting(Consumer<FinishedRecipe> writer, ItemLike result, ItemLike ingredient) {
        this.smelting(writer, this.getPath(result), result, ingredient);
    }

    /**
     * Takes the same arguments as smelting, except 100 in place of 200 and the blasting/ prefix.
     * Separate folders let smelting and blasting reuse one id string.
     */
    private void blasting(Consumer<FinishedRecipe> writer, String id, ItemLike result, ItemLike ingredient) {
        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(ingredient), RecipeCategory.MISC, result, 0.5F, 100)
                .m_126132_("has_" + this.getPath(ingredient), m_125977_(ingredient))
                .m_176500_(writer, "blasting/" + id);
    }

    private void blasting(Consumer<FinishedRecipe> writer, ItemLike result, ItemLike ingredient) {
        this.blasting(writer, this.getPath(result), result, ingredient);
    }

    /**
     * The id is stonecutting/<result path>, so each result item can have only one stonecutter
     * recipe made through this helper.
     */
    private void stonecutting(Consumer<FinishedRecipe> writer, ItemLike result, ItemLike ingredient) {
        SingleItemRecipeBuilder
                .m_245264_(Ingredient.m_43929_(ingredient), RecipeCategory.MISC, result)
                .m_126132_("has_" + getPath(ingredient), m_125977_(ingredient))
                .m_176500_(writer, "stonecutting/" + this.getPath(result));
    }

    /**
     * The id is fabricating/<result path>. Unlike the vanilla helpers, no unlock criterion is
     * added here.
     */
    private void fabricating(Consumer<FinishedRecipe> writer, ItemLike result, ItemLike root, ItemLike secondary) {
        FabricatingRecipeBuilder.fabricating(result, root, secondary)
                .save(writer, "fabricating/" + this.getPath(result));
    }

    /**
     * Same as the three-item form, but passes secondaryCount on to the builder.
     */
    private void fabricating(Consumer<FinishedRecipe> writer, ItemLike result, ItemLike root, ItemLike secondary, int secondaryCount) {
        FabricatingRecipeBuilder.fabricating(result, root, secondary, secondaryCount)
                .save(writer, "fabricating/" + this.getPath(result));
    }

    /**
     * For stack results; the id is taken from the stack's item, so the stack count does not affect
     * the id.
     */
    private void fabricating(Consumer<FinishedRecipe> writer, ItemStack result, ItemLike root, ItemLike secondary) {
        FabricatingRecipeBuilder.fabricating(result, root, secondary)
                .save(writer, "fabricating/" + this.getPath(result.m_41720_()));
    }

    /**
     * Sets a boolean Quantum entry to true on a fresh one-item stack's tag. A piece whose registry
     * path is p gets the id quantumflux_reforged:upgrade/p_quantum.
     */
    private void battlesuitUpgrade(Consumer<FinishedRecipe> writer, Item piece) {
        ItemStack result = new ItemStack(piece);
        result.m_41784_().m_128379_("Quantum", true);
        ResourceLocation id = new ResourceLocation("quantumflux_reforged", "upgrade/" + this.getPath(piece) + "_quantum");
        // The record is handed to the writer directly, so the vanilla builders' id and criterion
        // handling is not involved.
        writer.accept(new NbtResultShapelessRecipe(id, List.of(Ingredient.m_43929_(piece), Ingredient.m_43929_(QuantumItems.QUANTUM_UPGRADE.get())), result));
    }

    /**
     * A FinishedRecipe that writes its result by hand, so the result's NBT ends up in the JSON.
     */
    private record NbtResultShapelessRecipe(ResourceLocation id, List<Ingredient> ingredients, ItemStack result)
            implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            JsonArray ingredientsJson = new JsonArray();
            for (Ingredient ingredient : this.ingredients) {
                ingredientsJson.add(ingredient.m_43942_());
            }
            json.add("ingredients", ingredientsJson);

            JsonObject resultJson = new JsonObject();
            resultJson.addProperty("item", ForgeRegistries.ITEMS.getKey(this.result.m_41720_()).toString());
            // Count is written only above 1, so the one-item upgrade results have no count key.
            if (this.result.m_41613_() > 1) {
                resultJson.addProperty("count", this.result.m_41613_());
            }
            // The tag is written as its string form under nbt. For battlesuitUpgrade results this
            // is the tag that holds Quantum.
            if (this.result.m_41782_()) {
                resultJson.addProperty("nbt", this.result.m_41783_().toString());
            }
            json.add("result", resultJson);
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            // The serializer is a fixed vanilla constant. The JSON above must therefore use the
            // ingredients/result layout that serializer reads.
            return RecipeSerializer.f_44077_;
        }

        /**
         * This and the next method return null, so nothing besides the recipe JSON and its id is
         * supplied.
         */
        @Override
        public @Nullable JsonObject m_5860_() {
            return null;
        }

        @Override
        public @Nullable ResourceLocation m_6448_() {
            return null;
        }
    }

    /**
     * The first ingredient is used for the unlock criterion. An empty ingredient list throws
     * ArrayIndexOutOfBoundsException at ingredients[0].
     */
    private void shapeless(Consumer<FinishedRecipe> writer, ItemLike result, int count, ItemLike... ingredients) {
        // Each vararg is added as its own ingredient, so listing an item twice needs it twice in
        // the grid.
        ShapelessRecipeBuilder builder = ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, result, count);
        for (ItemLike ingredient : ingredients) {
            builder.m_126209_(ingredient);
        }
        ItemLike unlockItem = ingredients[0];
        builder.m_126132_("has_" + this.getPath(unlockItem), m_125977_(unlockItem));
        // Saved with the one-argument save, unlike shaped, which passes an explicit id string.
        builder.m_176498_(writer);
    }

    /**
     * Shorthand that yields a single item.
     */
    private void shapeless(Consumer<FinishedRecipe> writer, ItemLike result, ItemLike... ingredients) {
        this.shapeless(writer, result, 1, ingredients);
    }

    /**
     * Defaults the count to 1; the id then defaults to the result's path in the next overload.
     */
    private void shaped(Consumer<FinishedRecipe> writer, ItemLike result, Map<Character, Object> ingredients, String... pattern) {
        this.shaped(writer, result, 1, ingredients, pattern);
    }

    /**
     * Fills in the result's registry path as the id.
     */
    private void shaped(Consumer<FinishedRecipe> writer, ItemLike result, int count, Map<Character, Object> ingredients, String... pattern) {
        this.shaped(writer, this.getPath(result), result, count, ingredients, pattern);
    }

    /**
     * For an explicit id when several shaped recipes share a result, with count 1.
     */
    private void shaped(Consumer<FinishedRecipe> writer, String id, ItemLike result, Map<Character, Object> ingredients, String... pattern) {
        this.shaped(writer, id, result, 1, ingredients, pattern);
    }

    /**
     * Each row is checked and then added to the builder in order, followed by every map entry, and
     * finally one unlock criterion.
     */
    private void shaped(Consumer<FinishedRecipe> writer, String id, ItemLike result, int count, Map<Character, Object> ingredients, String... pattern) {
        ShapedRecipeBuilder builder = ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, result, count);
        // An empty pattern fails here with ArrayIndexOutOfBoundsException, because the width comes
        // from the first row.
        int width = pattern[0].length();
        for (String row : pattern) {
            // For example, "D","D" passes with width 1, while "DD","D" throws and names the
            // result's registry key.
            if (row.length() != width) {
                throw new IllegalArgumentException("Invalid recipe for " + ForgeRegistries.ITEMS.getKey(result.m_5456_()) + ": pattern rows have different widths: " + Arrays.toString(pattern));
            }
            builder.m_126130_(row);
        }
        for (Map.Entry<Character, Object> entry : ingredients.entrySet()) {
            this.defineIngredient(builder, entry.getKey(), entry.getValue());
        }
        Object unlockValue = ingredients.values().iterator().next();
        if (unlockValue instanceof TagKey<?> tag) {
            // A tag criterion is named after the tag's path only, without its namespace.
            builder.m_126132_("has_" + tag.f_203868_().m_135815_(), m_206406_(tag));
        } else {
            // Any other type is cast to ItemLike, so an Ingredient value that comes first in
            // iteration would fail with ClassCastException here.
            ItemLike unlockItem = (ItemLike) unlockValue;
            builder.m_126132_("has_" + this.getPath(unlockItem), m_125977_(unlockItem));
        }
        builder.m_176500_(writer, id);
    }

    /**
     * Values are a TagKey, an Ingredient or an ItemLike. Any other type fails with ClassCastException.
     */
    private void defineIngredient(ShapedRecipeBuilder builder, char symbol, Object value) {
        if (value instanceof TagKey<?> tag) {
            builder.m_206416_(symbol, tag);
        } else if (value instanceof Ingredient ingredient) {
            builder.m_126124_(symbol, ingredient);
        } else {
            builder.m_126127_(symbol, (ItemLike) value);
        }
    }

    /**
     * Six base blocks in the stair shape yield 4 stairs.
     */
    private void stairs(Consumer<FinishedRecipe> writer, ItemLike stairs, ItemLike base) {
        this.shaped(writer, stairs, 4, ingredients('B', base),
                "B  ", "BB ", "BBB");
        this.stonecutting(writer, stairs, base);
    }

    /**
     * One row of 3 base blocks yields 6 slabs.
     */
    private void slab(Consumer<FinishedRecipe> writer, ItemLike slab, ItemLike base) {
        this.shaped(writer, slab, 6, ingredients('B', base), "BBB");
        this.stonecutting(writer, slab, base);
    }

    /**
     * Two rows of 3 base blocks yield 6 walls.
     */
    private void wall(Consumer<FinishedRecipe> writer, ItemLike wall, ItemLike base) {
        this.shaped(writer, wall, 6, ingredients('B', base),
                "BBB",
                "BBB");
        this.stonecutting(writer, wall, base);
    }

    /**
     * Takes alternating key/value arguments, for example ('T', ingot) gives {T=ingot}. A key
     * repeated later overwrites the earlier value.
     */
    private Map<Character, Object> ingredients(Object... values) {
        Map<Character, Object> result = new HashMap<>();
        // An odd argument count throws ArrayIndexOutOfBoundsException at values[i + 1] on the last
        // step.
        for (int i = 0; i < values.length; i += 2) {
            // Keys must be boxed chars; any other key type throws ClassCastException.
            result.put((Character) values[i], values[i + 1]);
        }
        return result;
    }


    /**
     * A cluster of exactly this tier.
     */
    private Ingredient getQuibitClusterTier(MachineTier tier) {
        // Used only for the zero point extractor recipe, with ADVANCED.
        return TieredQuibitClusterIngredient.of(tier);
    }

    /**
     * Returns the path part of the item's registry key without the namespace, so a key a:b gives
     * b. If getKey yields null, requireNonNull throws NullPointerException.
     */
    private String getPath(ItemLike item) {
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_5456_())).m_135815_();
    }
}
