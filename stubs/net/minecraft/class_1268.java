// Stand-in for Minecraft's Hand (intermediary class_1268), for running the mod here.
package net.minecraft;

/** Which hand a player uses. */
public enum class_1268 { // util/Hand
    field_5808, // MAIN_HAND
    field_5810  // OFF_HAND
}
