// Stand-in for Minecraft's StringIdentifiable (intermediary class_3542), for running the mod here.
package net.minecraft;

/** A value with a stable lowercase name (used for block-state property values). */
public interface class_3542 { // util/StringIdentifiable
    String method_15434(); // asString
}
