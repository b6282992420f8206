// Stand-in for Minecraft's Text (intermediary class_2561), for running the mod here.
package net.minecraft;

/**
 * A text. With no language files here, {@link #getString()} renders a translatable text as its
 * key, followed by its arguments in brackets when it has any.
 */
public interface class_2561 extends com.mojang.brigadier.Message { // text/Text
    class_5250 method_27661(); // copy

    static class_5250 method_43470(String text) { // literal
        return class_5250.literal(text);
    }

    static class_2561 method_30163(String text) { // of
        return class_5250.literal(text);
    }

    static class_5250 method_43471(String key) { // translatable
        return class_5250.translatable(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) { // translatable
        return class_5250.translatable(key, args);
    }

    static class_5250 method_43473() { // empty
        return class_5250.literal("");
    }
}
