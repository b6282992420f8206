// Stand-in for Minecraft's MapColor (intermediary class_3620), for running the mod here.
package net.minecraft;

/** A map colour: its id and RGB value. */
public class class_3620 { // block/MapColor
    public static final class_3620 field_16008 = new class_3620(0, 0); // CLEAR
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7); // IRON_GRAY
    public static final class_3620 field_16022 = new class_3620(8, 0xFFFFFF); // WHITE
    public static final class_3620 field_16023 = new class_3620(11, 0x707070); // STONE_GRAY
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99); // CYAN
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2); // PURPLE
    public static final class_3620 field_16009 = new class_3620(29, 0x191919); // BLACK

    public final int field_16021; // id
    public final int field_16011; // color

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
