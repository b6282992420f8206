package torririo.quantumflux_reforged.machine;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * Machine tiers. Levels rise in declaration order from BASIC = 1; QUANTUM is the highest
 * upgradable tier and CREATIVE sits above it. {@link #scale} gives
 * {@code base * multiplier^(level - 1)}, clamped to int, and Integer.MAX_VALUE for CREATIVE.
 */
public enum MachineTier implements class_3542 {
    BASIC,
    ADVANCED,
    ELITE,
    ULTIMATE,
    QUANTUM,
    CREATIVE;

    /** The position in declaration order from 1; saved as "Tier", so the order must stay as it is. */
    public int level() {
        return ordinal() + 1;
    }

    /** The tier with that level; an unknown level reads as BASIC. */
    public static MachineTier byLevel(int level) {
        MachineTier[] tiers = values();
        return level >= 1 && level <= tiers.length ? tiers[level - 1] : BASIC;
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    /** True from QUANTUM up, so neither QUANTUM nor CREATIVE has a next tier. */
    public boolean isMax() {
        return level() >= QUANTUM.level();
    }

    /** The next tier, or this tier when it is already max. */
    public MachineTier next() {
        return isMax() ? this : values()[ordinal() + 1];
    }

    /** A tier-scaled value: base at BASIC, times multiplier per level above it. */
    public int scale(int base, double multiplier) {
        if (isCreative()) return Integer.MAX_VALUE;
        double scaled = base * Math.pow(multiplier, level() - 1);
        return (int) Math.min(Integer.MAX_VALUE, Math.round(scaled));
    }

    /** The block-state value: the lower-case name. */
    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
