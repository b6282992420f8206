// Stand-in for Minecraft's Formatting (intermediary class_124), for running the mod here.
package net.minecraft;

/** Text colours and modifiers; nothing is drawn here, so they carry no values. */
public enum class_124 { // util/Formatting
    field_1062, // DARK_AQUA
    field_1080, // GRAY
    field_1063, // DARK_GRAY
    field_1078, // BLUE
    field_1060, // GREEN
    field_1075, // AQUA
    field_1054; // YELLOW
}
