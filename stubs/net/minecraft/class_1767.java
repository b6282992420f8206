// Stand-in for Minecraft's DyeColor (intermediary class_1767), for running the mod here.
package net.minecraft;

public enum class_1767 implements class_3542 { // util/DyeColor
    field_7952(0, "white"),
    field_7946(1, "orange"),
    field_7958(2, "magenta"),
    field_7951(3, "light_blue"),
    field_7947(4, "yellow"),
    field_7961(5, "lime"),
    field_7954(6, "pink"),
    field_7944(7, "gray"),
    field_7967(8, "light_gray"),
    field_7955(9, "cyan"),
    field_7945(10, "purple"),
    field_7966(11, "blue"),
    field_7957(12, "brown"),
    field_7942(13, "green"),
    field_7964(14, "red"),
    field_7963(15, "black");

    private final int field_7965; // id
    private final String field_7948; // name

    class_1767(int id, String name) {
        this.field_7965 = id;
        this.field_7948 = name;
    }

    public int method_7789() { return field_7965; } // getId


    @Override
    public String method_15434() { return field_7948; } // asString

}
