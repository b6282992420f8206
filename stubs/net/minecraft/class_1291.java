// Stand-in for Minecraft's StatusEffect (intermediary class_1291), for running the mod here.
package net.minecraft;

/** A kind of status effect: its category and colour. */
public class class_1291 { // entity/effect/StatusEffect
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 method_18792() { return category; } // getCategory
}
