// Stand-in for Minecraft's Style (intermediary class_2583), for running the mod here.
package net.minecraft;

/** The look of a text. Nothing is drawn here, so a style carries no state. */
public final class class_2583 { // text/Style
    public static final class_2583 field_24360 = new class_2583(); // EMPTY

    private class_2583() {
    }

    public class_2583 method_10978(Boolean value) { // withItalic
        return this;
    }
}
