// Stand-in for Minecraft's TooltipType (intermediary class_1836), for running the mod here.
package net.minecraft;

/** How much a tooltip shows: basic, or advanced (F3+H). */
public interface class_1836 { // item/tooltip/TooltipType
    class_1836.class_1837 field_41070 = new class_1837(false, false); // BASIC

    /** The plain tooltip type. */
    record class_1837(boolean advanced, boolean creative) implements class_1836 { // item/tooltip/TooltipType$Default

    }
}
