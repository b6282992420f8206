// Stand-in for Minecraft's Style (intermediary class_2583), for running the mod here.
package net.minecraft;

/** The look of a text: a colour (RGB) and modifiers; null means "inherit". */
public record class_2583(Integer color, Boolean bold, Boolean italic, Boolean underlined, // text/Style
                         Boolean strikethrough, Boolean obfuscated) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null); // EMPTY

    public class_2583 method_36139(int rgb) { // withColor
        return new class_2583(rgb, bold, italic, underlined, strikethrough, obfuscated);
    }

    public class_2583 method_10977(class_124 formatting) { // withColor
        return formatting == null || !formatting.method_543() ? this : method_36139(formatting.method_532());
    }

    public class_2583 method_10982(Boolean value) { // withBold
        return new class_2583(color, value, italic, underlined, strikethrough, obfuscated);
    }

    public class_2583 method_10978(Boolean value) { // withItalic
        return new class_2583(color, bold, value, underlined, strikethrough, obfuscated);
    }

    public class_2583 method_30938(Boolean value) { // withUnderline
        return new class_2583(color, bold, italic, value, strikethrough, obfuscated);
    }

    /** Applies a colour or a modifier; RESET clears everything. */
    public class_2583 method_27706(class_124 formatting) { // withFormatting
        return switch (formatting) {
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1073 -> method_30938(true);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            case field_1070 -> field_24360;
            default -> method_10977(formatting);
        };
    }
}
