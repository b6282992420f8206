// Stand-in for Minecraft's MathHelper (intermediary class_3532), for running the mod here.
package net.minecraft;

/** Math helpers, computed with java.lang.Math. */
public class class_3532 { // util/math/MathHelper
    public static float method_15374(float value) { return (float) Math.sin(value); } // sin
    public static float method_15362(float value) { return (float) Math.cos(value); } // cos
    public static float method_15355(float value) { return (float) Math.sqrt(value); } // sqrt

    public static int method_15357(double value) { return (int) Math.floor(value); } // floor
    public static int method_15375(float value) { return (int) Math.floor(value); } // floor
    public static int method_15384(double value) { return (int) Math.ceil(value); } // ceil

    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); } // clamp
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); } // clamp
    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); } // clamp

    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); } // lerp
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); } // lerp

    /** Wraps an angle in degrees into [-180, 180). */
    public static float method_15393(float degrees) { // wrapDegrees
        float f = degrees % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }

    public static double method_15338(double degrees) { // wrapDegrees
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    /** Lerps between two angles along the shorter way round. */
    public static float method_17821(float delta, float start, float end) { // lerpAngleDegrees
        return start + delta * method_15393(end - start);
    }
}
