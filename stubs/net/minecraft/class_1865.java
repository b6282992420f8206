// Stand-in for Minecraft's RecipeSerializer (intermediary class_1865), for running the mod here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** Reads and writes a recipe type's recipes, from data files and over the network. */
public interface class_1865<T extends class_1860<?>> { // recipe/RecipeSerializer
    MapCodec<T> method_53736(); // codec

    class_9139<class_9129, T> method_56104(); // packetCodec
}
