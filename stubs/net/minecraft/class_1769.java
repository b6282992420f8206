// Stand-in for Minecraft's DyeItem (intermediary class_1769), for running the mod here.
package net.minecraft;

public class class_1769 extends class_1792 { // item/DyeItem
    private final class_1767 field_7969; // color

    public class_1769(class_1767 color, class_1792.class_1793 settings) {
        super(settings);
        this.field_7969 = color;
    }

    public class_1767 method_7802() { return field_7969; } // getColor
}
