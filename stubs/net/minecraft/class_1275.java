// Stand-in for Minecraft's Nameable (intermediary class_1275), for running the mod here.
package net.minecraft;

/** Something with a name, and maybe a custom one. */
public interface class_1275 { // util/Nameable
    class_2561 method_5477(); // getName

    default boolean method_16914() { return method_5797() != null; } // hasCustomName

    default class_2561 method_5476() { return method_5477(); } // getDisplayName

    default class_2561 method_5797() { return null; } // getCustomName
}
