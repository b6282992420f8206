// Stand-in for Minecraft's SoundCategory (intermediary class_3419), for running the mod here.
package net.minecraft;

/** The volume slider a sound belongs to. */
public enum class_3419 { // sound/SoundCategory
    field_15250("master"), // MASTER
    field_15253("music"), // MUSIC
    field_15247("record"), // RECORDS
    field_15252("weather"), // WEATHER
    field_15245("block"), // BLOCKS
    field_15251("hostile"), // HOSTILE
    field_15254("neutral"), // NEUTRAL
    field_15248("player"), // PLAYERS
    field_15256("ambient"), // AMBIENT
    field_15246("voice"); // VOICE

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

}
