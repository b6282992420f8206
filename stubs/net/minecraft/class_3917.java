// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917), for running the mod here.
package net.minecraft;

/** A kind of menu: makes the client side of it from a sync id and the player's inventory. */
public class class_3917<T extends class_1703> { // screen/ScreenHandlerType
    /** The factory is not kept: no client here makes menus from a type. */
    public class_3917(class_3917.class_3918<T> factory, class_7699 requiredFeatures) {
    }

    /** The client-side constructor of a menu. */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> { // screen/ScreenHandlerType$Factory
        T create(int syncId, class_1661 playerInventory);
    }
}
