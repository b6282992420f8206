package torririo.quantumflux_reforged.energy;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

/**
 * Item energy lookups, handed on to the platform's item energy API.
 */
public final class ItemEnergy {

    private ItemEnergy() {}

    /** The energy storage of the item in {@code slot}, or null when it has none. */
    @Nullable
    public static IQFEnergyStorage find(class_1263 items, int slot) {
        return Services.PLATFORM.findItemEnergy(items, slot);
    }

    /** Whether the stack holds item energy at all, whatever its charge. */
    public static boolean has(class_1799 stack) {
        return Services.PLATFORM.hasItemEnergy(stack);
    }

    /** How much of {@code amount} the stack would accept; the stack is not changed. */
    public static int simulateReceive(class_1799 stack, int amount) {
        return Services.PLATFORM.simulateItemReceive(stack, amount);
    }
}
