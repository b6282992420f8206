// Stand-in for Minecraft's ColorHelper (intermediary class_5253), for running the mod here.
package net.minecraft;

public class class_5253 { // util/math/ColorHelper
    /** Colours packed as 0xAARRGGBB. */
    public static class class_5254 { // util/math/ColorHelper$Argb
        public static int method_57174(int argb) { // fullAlpha
            return argb | 0xFF000000;
        }
    }
}
