// Stand-in for Minecraft's DyeColor (intermediary class_1767), for running the mod here.
package net.minecraft;

public enum class_1767 { // util/DyeColor
    field_7952(0), // WHITE
    field_7946(1), // ORANGE
    field_7958(2), // MAGENTA
    field_7951(3), // LIGHT_BLUE
    field_7947(4), // YELLOW
    field_7961(5), // LIME
    field_7954(6), // PINK
    field_7944(7), // GRAY
    field_7967(8), // LIGHT_GRAY
    field_7955(9), // CYAN
    field_7945(10), // PURPLE
    field_7966(11), // BLUE
    field_7957(12), // BROWN
    field_7942(13), // GREEN
    field_7964(14), // RED
    field_7963(15); // BLACK

    private final int field_7965; // id

    class_1767(int id) {
        this.field_7965 = id;
    }

    public int method_7789() { return field_7965; } // getId
}
