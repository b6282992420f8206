// Stand-in for Minecraft's SoundCategory (intermediary class_3419), for running the mod here.
package net.minecraft;

/** The volume slider a sound belongs to. */
public enum class_3419 { // sound/SoundCategory
    field_15245, // BLOCKS
    field_15248; // PLAYERS
}
