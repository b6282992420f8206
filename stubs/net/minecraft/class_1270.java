// Stand-in for Minecraft's ScreenHandlerFactory (intermediary class_1270), for running the mod here.
package net.minecraft;

/** Makes the server side of a menu for a player. */
@FunctionalInterface
public interface class_1270 { // screen/ScreenHandlerFactory
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
