// Stand-in for Minecraft's InputUtil (intermediary class_3675), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keys and raw key state. There is no GLFW window here: the host records which key codes are held with
 * {@link #setKeyPressed}, and {@link #method_15987} answers from that record.
 */
public class class_3675 { // client/util/InputUtil
    private static final Set<Integer> HELD = new HashSet<>();

    /** The keyboard: records a key code as held or released and tells the key bindings. */
    public static void setKeyPressed(int code, boolean pressed) {
        if (pressed) {
            HELD.add(code);
        } else {
            HELD.remove(code);
        }
        class_304.method_1416(class_307.field_1668.method_1447(code), pressed);
    }

    public static boolean method_15987(long handle, int code) { // isKeyPressed
        return HELD.contains(code);
    }

    /** Parses "key.keyboard.N", "key.scancode.N" or "key.mouse.N"; anything else is the unknown key (code -1). */
    public static class_3675.class_306 method_15981(String translationKey) { // fromTranslationKey
        for (class_307 type : class_307.values()) {
            String prefix = type.name + ".";
            if (translationKey.startsWith(prefix)) {
                try {
                    return type.method_1447(Integer.parseInt(translationKey.substring(prefix.length())));
                } catch (NumberFormatException e) {
                    break;
                }
            }
        }
        return class_307.field_1668.method_1447(-1);
    }

    public static final class class_306 { // client/util/InputUtil$Key
        private final class_307 type;
        private final int code;

        private class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public class_3675.class_307 method_1442() { // getCategory
            return type;
        }

        public int method_1444() { // getCode
            return code;
        }

        public String method_1441() { // getTranslationKey
            return type.name + "." + code;
        }

        @Override
        public String toString() {
            return method_1441();
        }
    }

    public enum class_307 { // client/util/InputUtil$Type
        field_1668("key.keyboard"), // KEYSYM
        field_1671("key.scancode"), // SCANCODE
        field_1672("key.mouse"); // MOUSE

        private final String name;
        private final Map<Integer, class_306> keys = new HashMap<>();

        class_307(String name) {
            this.name = name;
        }

        /** One key instance per type and code. */
        public class_3675.class_306 method_1447(int code) { // createFromCode
            return keys.computeIfAbsent(code, c -> new class_306(this, c));
        }
    }
}
