// Stand-in for Minecraft's ItemConvertible (intermediary class_1935), for running the mod here.
package net.minecraft;

/** Something that has an item form (items, and blocks through their block item). */
public interface class_1935 { // item/ItemConvertible
    class_1792 method_8389(); // asItem
}
