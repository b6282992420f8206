// Stand-in for Minecraft's MapColor (intermediary class_3620), for running the mod here.
package net.minecraft;

/** A map colour; maps are not drawn here, so a colour is only a name to pass around. */
public class class_3620 { // block/MapColor
    public static final class_3620 field_16005 = new class_3620(); // IRON_GRAY
    public static final class_3620 field_16022 = new class_3620(); // WHITE
    public static final class_3620 field_16023 = new class_3620(); // STONE_GRAY
    public static final class_3620 field_16026 = new class_3620(); // CYAN
    public static final class_3620 field_16014 = new class_3620(); // PURPLE
    public static final class_3620 field_16009 = new class_3620(); // BLACK

    private class_3620() {
    }
}
