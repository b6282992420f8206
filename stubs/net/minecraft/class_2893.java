// Stand-in for Minecraft's GenerationStep (intermediary class_2893), for running the mod here.
package net.minecraft;

/** World generation steps. */
public final class class_2893 { // world/gen/GenerationStep
    private class_2893() {
    }

    /** The feature steps a placed feature runs in. */
    public enum class_2895 { // world/gen/GenerationStep$Feature
        field_13176 // UNDERGROUND_ORES
    }
}
