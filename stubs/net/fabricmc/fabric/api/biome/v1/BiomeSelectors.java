// Stand-in for Fabric API's BiomeSelectors, for running the mod here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_2960;

/** Predicates choosing biomes. */
public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    /** Biomes that can generate in the overworld. */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(class_2960.method_60655("minecraft", "overworld"));
    }
}
