package torririo.quantumflux_reforged.energy.flux;

/**
 * Capacity and transfer rate of a flux core per tier level (1..5). Each level holds and moves ten
 * times the one below: level 1 holds 900,000 and moves 1,000 a tick, level 5 holds 9,000,000,000
 * and moves 10,000,000 a tick. Levels outside 1..5 are clamped into that range.
 */
public final class FluxCoreTiers {

    public static final int MAX_LEVEL = 5;

    private FluxCoreTiers() {}

    private static int clamp(int level) {
        return Math.max(1, Math.min(MAX_LEVEL, level));
    }

    /** Energy a core of this level holds. */
    public static long capacity(int level) {
        return 900_000L * (long) Math.pow(10, clamp(level) - 1);
    }

    /** Energy per tick a core of this level moves. */
    public static long rate(int level) {
        return 1_000L * (long) Math.pow(10, clamp(level) - 1);
    }

    /** The highest level whose rate the given rate reaches; 0 when it reaches none. */
    public static int tierOfRate(long rate) {
        int tier = 0;
        for (int level = 1; level <= MAX_LEVEL; level++) {
            if (rate >= rate(level)) tier = level;
        }
        return tier;
    }
}
