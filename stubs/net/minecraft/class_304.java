// Stand-in for Minecraft's KeyBinding (intermediary class_304), for running the mod here.
package net.minecraft;

/**
 * A named key binding. Its pressed state is set by the host ({@link #method_23481}); each press (going from
 * released to pressed) is counted once for {@link #method_1436}.
 */
public class class_304 { // client/option/KeyBinding
    private final String translationKey;
    private final class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.boundKey = type.method_1447(code);
    }

    public String method_1431() { // getTranslationKey
        return translationKey;
    }

    public String method_1428() { // getBoundKeyTranslationKey
        return boundKey.method_1441();
    }

    /** True once per press not yet consumed. */
    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) { // setPressed
        if (pressed && !this.pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }
}
