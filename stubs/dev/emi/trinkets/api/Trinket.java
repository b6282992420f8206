// Stand-in for the Trinkets API's Trinket, for running the mod here.
package dev.emi.trinkets.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** What an item does while it is worn in a trinket slot. */
public interface Trinket {
    /** Runs once per tick of the entity wearing the stack. */
    default void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    }
}
