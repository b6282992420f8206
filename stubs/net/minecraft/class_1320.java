// Stand-in for Minecraft's EntityAttribute (intermediary class_1320), for running the mod here.
package net.minecraft;

/** An attribute kind (speed, damage, ...): its default value (the translation key is not kept). */
public class class_1320 { // entity/attribute/EntityAttribute
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.fallback = fallback;
    }

    public double method_6169() { return fallback; } // getDefaultValue

    /** No bounds in the stand-in. */
    public double method_6165(double value) { return value; } // clamp
}
