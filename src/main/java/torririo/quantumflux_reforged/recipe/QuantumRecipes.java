package torririo.quantumflux_reforged.recipe;

import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

import net.minecraft.class_1865;
import net.minecraft.class_3956;
import net.minecraft.class_7924;

/**
 * Recipe serializers and types. The armor-module recipe is a smithing recipe and uses the smithing
 * type, so only fabricating has a type of its own; that type is a plain object registered through
 * RECIPE_TYPES, not through class_3956.method_17726, which would register it at once.
 */
public final class QuantumRecipes {
    public static final ModRegistry<class_1865<?>> RECIPE_SERIALIZERS = ModRegistry.create(class_7924.field_41216);
    public static final ModRegistry<class_3956<?>> RECIPE_TYPES = ModRegistry.create(class_7924.field_41217);

    /** Read by data/quantumflux_reforged/recipe/armor_module.json. */
    public static final RegistrySupplier<class_1865<ArmorModuleRecipe>> ARMOR_MODULE = RECIPE_SERIALIZERS.register(
            "armor_module", ArmorModuleRecipe.Serializer::new);
    public static final RegistrySupplier<class_1865<FabricatingRecipe>> FABRICATING_SERIALIZER = RECIPE_SERIALIZERS.register(
            "fabricating", FabricatingRecipe.Serializer::new);

    public static final RegistrySupplier<class_3956<FabricatingRecipe>> FABRICATING = RECIPE_TYPES.register(
            "fabricating", () -> new class_3956<FabricatingRecipe>() {
                @Override
                public String toString() {
                    return "quantumflux_reforged:fabricating";
                }
            });

    private QuantumRecipes() {
    }
}
