// Stand-in for Minecraft's MathHelper (intermediary class_3532), for running the mod here.
package net.minecraft;

/** Math helpers, computed with java.lang.Math. */
public class class_3532 { // util/math/MathHelper
    public static final float field_29847 = (float) (Math.PI / 180.0); // RADIANS_PER_DEGREE

    public static float method_15374(float value) { return (float) Math.sin(value); } // sin
    public static float method_15362(float value) { return (float) Math.cos(value); } // cos

    public static int method_15357(double value) { return (int) Math.floor(value); } // floor
    public static int method_15384(double value) { return (int) Math.ceil(value); } // ceil

    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); } // lerp

    /** Wraps an angle in degrees into [-180, 180). */
    public static float method_15393(float degrees) { // wrapDegrees
        float f = degrees % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }

    /** Lerps between two angles along the shorter way round. */
    public static float method_17821(float delta, float start, float end) { // lerpAngleDegrees
        return start + delta * method_15393(end - start);
    }
}
