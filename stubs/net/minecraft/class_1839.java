// Stand-in for Minecraft's UseAction (intermediary class_1839), for running the mod here.
package net.minecraft;

/** The animation of an item in use. */
public enum class_1839 { // util/UseAction
    field_8952 // NONE
}
