// Stand-in for Minecraft's Equipment (intermediary class_5151), for running the mod here.
package net.minecraft;

/** An item worn in an equipment slot. */
public interface class_5151 { // item/Equipment
    class_1304 method_7685(); // getSlotType

    /** The item's equipment form, or null. */
    static class_5151 method_48957(class_1799 stack) { // fromStack
        return stack.method_7909() instanceof class_5151 equipment ? equipment : null;
    }
}
