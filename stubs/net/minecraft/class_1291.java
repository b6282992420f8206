// Stand-in for Minecraft's StatusEffect (intermediary class_1291), for running the mod here.
package net.minecraft;

/** A kind of status effect: its category (the colour is not kept). */
public class class_1291 { // entity/effect/StatusEffect
    private final class_4081 category;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
    }

    public class_4081 method_18792() { return category; } // getCategory
}
