package torririo.quantumflux_reforged.energy.flux.upgrade;

import torririo.quantumflux_reforged.energy.flux.FluxCoreTiers;
import torririo.quantumflux_reforged.energy.flux.GearTiers;

import net.minecraft.class_2487;

/**
 * Infusion toward the next tier, shared by tiered machines and upgradeable gear (levels 1..5).
 * Each pulse at or above the level's required rate adds a tick of {@code time}; once the time
 * reaches the level's hold ticks the level goes up. Pulses below the rate spend {@code grace},
 * and more than {@link #GRACE_TICKS} of them in a row lose the progress.
 */
public final class UpgradeProgress {

    /** Weak pulses tolerated in a row before the progress is lost. */
    public static final int GRACE_TICKS = 20;

    private UpgradeProgress() {}

    /** Progress toward the next level. */
    public static class State {
        /** Ticks held at the required rate. */
        public int time;
        /** Weak pulses since the last strong one. */
        public int grace;
    }

    public enum Outcome {
        /** Nothing changed. */
        NONE,
        /** A tick of progress was added. */
        PROGRESS,
        /** A weak pulse was tolerated. */
        GRACE,
        /** Too many weak pulses: the progress was lost. */
        RESET,
        /** The hold time was reached; the caller raises the level. */
        LEVEL_UP
    }

    /** Levels 1..4 can go up; the top level (and anything outside) cannot. */
    public static boolean canUpgrade(int level) {
        return level >= 1 && level < GearTiers.MAX;
    }

    /** Energy per tick needed to infuse past this level: a core's rate at the same level. */
    public static long requiredRate(int tier) {
        return FluxCoreTiers.rate(tier);
    }

    /** Ticks the rate must be held: 10 seconds per level, so level 1 takes 200 ticks. */
    public static int holdTicks(int tier) {
        return 200 * Math.max(1, tier);
    }

    /** Progress as 0..100; 0 for levels that cannot go up. */
    public static int percent(State s, int level) {
        if (!canUpgrade(level)) return 0;
        return (int) Math.min(100L, s.time * 100L / holdTicks(level));
    }

    /** One infusion pulse of {@code amount} at this level. LEVEL_UP clears the state. */
    public static Outcome step(State s, int level, long amount) {
        if (!canUpgrade(level)) return Outcome.NONE;
        if (amount >= requiredRate(level)) {
            s.grace = 0;
            s.time++;
            if (s.time >= holdTicks(level)) {
                s.time = 0;
                return Outcome.LEVEL_UP;
            }
            return Outcome.PROGRESS;
        }
        // A weak pulse with nothing built up loses nothing.
        if (s.time <= 0 && s.grace <= 0) return Outcome.NONE;
        if (++s.grace > GRACE_TICKS) {
            s.time = 0;
            s.grace = 0;
            return Outcome.RESET;
        }
        return Outcome.GRACE;
    }

    public static void write(class_2487 tag, State s) {
        tag.method_10569("UpgradeTime", s.time);
        tag.method_10569("UpgradeGrace", s.grace);
    }

    /** Missing keys read as 0. */
    public static State read(class_2487 tag) {
        State s = new State();
        s.time = tag.method_10550("UpgradeTime");
        s.grace = tag.method_10550("UpgradeGrace");
        return s;
    }
}
