// Stand-in for Minecraft's Equipment (intermediary class_5151), for running the mod here.
package net.minecraft;

/** An item worn in an equipment slot. */
public interface class_5151 { // item/Equipment
    class_1304 method_7685(); // getSlotType
}
