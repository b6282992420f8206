// Stand-in for Minecraft's InventoryChangedListener (intermediary class_1265), for running the mod here.
package net.minecraft;

/** Told when a SimpleInventory changes. */
@FunctionalInterface
public interface class_1265 { // inventory/InventoryChangedListener
    void method_5453(class_1263 sender); // onInventoryChanged
}
