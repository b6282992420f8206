// Stand-in for Minecraft's ItemColorProvider (intermediary class_326), for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_326 { // client/color/item/ItemColorProvider
    int getColor(class_1799 stack, int tintIndex);
}
