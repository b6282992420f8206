// Stand-in for Minecraft's Arm (intermediary class_1306), for running the mod here.
package net.minecraft;

/** A left or right arm. */
public enum class_1306 { // util/Arm
    field_6182, // LEFT
    field_6183; // RIGHT

}
