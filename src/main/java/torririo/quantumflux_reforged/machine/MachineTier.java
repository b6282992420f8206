package torririo.quantumflux_reforged.machine;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * Machine tiers. Levels rise in declaration order from BASIC = 1; QUANTUM is the highest
 * upgradable tier and CREATIVE sits above it. {@link #scale} gives
 * {@code base * multiplier^(level - 1)}, clamped to int, and Integer.MAX_VALUE for CREATIVE.
 */
public enum MachineTier implements class_3542 {
    BASIC(1),
    ADVANCED(2),
    ELITE(3),
    ULTIMATE(4),
    QUANTUM(5),
    CREATIVE(6);

    private final int level;

    MachineTier(int level) {
        this.level = level;
    }

    public int level() {
        return level;
    }

    /** The tier with that level; an unknown level reads as BASIC. */
    public static MachineTier byLevel(int level) {
        for (MachineTier tier : values()) {
            if (tier.level == level) return tier;
        }
        return BASIC;
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    /** True from QUANTUM up, so neither QUANTUM nor CREATIVE has a next tier. */
    public boolean isMax() {
        return level >= QUANTUM.level;
    }

    /** The next tier, or this tier when it is already max. */
    public MachineTier next() {
        return isMax() ? this : values()[ordinal() + 1];
    }

    /** A tier-scaled value: base at BASIC, times multiplier per level above it. */
    public int scale(int base, double multiplier) {
        if (isCreative()) return Integer.MAX_VALUE;
        double scaled = base * Math.pow(multiplier, level - 1);
        return (int) Math.min(Integer.MAX_VALUE, Math.round(scaled));
    }

    /** The block-state value: the lower-case name. */
    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
