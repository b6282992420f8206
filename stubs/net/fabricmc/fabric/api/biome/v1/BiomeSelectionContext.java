// Stand-in for Fabric API's BiomeSelectionContext, for running the mod here.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_2960;

/** The biome a selector is asked about. */
public interface BiomeSelectionContext {
    /** Whether the biome can generate in the dimension with this id (e.g. minecraft:overworld). */
    boolean canGenerateIn(class_2960 dimension);
}
