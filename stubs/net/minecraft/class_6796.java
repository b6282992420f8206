// Stand-in for Minecraft's PlacedFeature (intermediary class_6796), for running the mod here.
package net.minecraft;

/** A world-generation feature with its placement; the mod only names them by key. */
public final class class_6796 { // world/gen/feature/PlacedFeature
    private class_6796() {
    }
}
