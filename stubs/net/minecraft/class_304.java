// Stand-in for Minecraft's KeyBinding (intermediary class_304), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * A named key binding. The keyboard presses the binding of a key ({@link #method_1416}); each press (going from
 * released to pressed) is counted once for {@link #method_1436}.
 */
public class class_304 { // client/option/KeyBinding
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>(); // KEY_TO_BINDINGS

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
        field_1658.put(boundKey, this);
    }

    /** The keyboard's report of a key going down or up. */
    public static void method_1416(class_3675.class_306 key, boolean pressed) { // setKeyPressed
        class_304 binding = field_1658.get(key);
        if (binding != null) {
            binding.method_23481(pressed);
        }
    }

    public String method_1431() { // getTranslationKey
        return translationKey;
    }

    public String method_1428() { // getBoundKeyTranslationKey
        return boundKey.method_1441();
    }

    public boolean method_1434() { // isPressed
        return pressed;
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
