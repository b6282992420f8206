package torririo.quantumflux_reforged.energy.flux;

import torririo.quantumflux_reforged.item.QFComponents;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Gear tiers of items, 1..5, kept in the {@link QFComponents#TIER} component. A stack without the
 * component is tier 1.
 */
public final class GearTiers {

    /** The highest gear tier. */
    public static final int MAX = 5;

    /** Names of tiers 1..5, used in the {@code tier.quantumflux_reforged.*} keys. */
    private static final String[] NAMES = {"basic", "advanced", "elite", "ultimate", "quantum"};

    private GearTiers() {}

    public static int get(class_1799 stack) {
        return stack.method_57825(QFComponents.TIER.get(), 1);
    }

    public static void set(class_1799 stack, int tier) {
        stack.method_57379(QFComponents.TIER.get(), tier);
    }

    /** The translated tier name; tiers outside 1..5 are clamped into that range. */
    public static class_2561 name(int tier) {
        int index = Math.max(1, Math.min(MAX, tier)) - 1;
        return class_2561.method_43471("tier.quantumflux_reforged." + NAMES[index]);
    }
}
