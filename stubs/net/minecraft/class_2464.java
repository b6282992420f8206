// Stand-in for Minecraft's BlockRenderType (intermediary class_2464), for running the mod here.
package net.minecraft;

/** How a block is drawn. */
public enum class_2464 { // block/BlockRenderType
    field_11455, // INVISIBLE
    field_11458  // MODEL
}
