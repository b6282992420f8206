// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293), for running the mod here.
package net.minecraft;

/** One effect on an entity: type, remaining duration in ticks and amplifier (the display flags are not kept). */
public class class_1293 { // entity/effect/StatusEffectInstance
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, false, false);
    }

    public class_6880<class_1291> method_5579() { return type; } // getEffectType

    /**
     * Takes over a stronger amplifier, or a longer duration at the same amplifier.
     * Returns whether anything changed.
     */
    public boolean method_5590(class_1293 that) { // upgrade
        boolean changed = false;
        if (that.amplifier > this.amplifier) {
            this.amplifier = that.amplifier;
            this.duration = that.duration;
            changed = true;
        } else if (that.amplifier == this.amplifier && that.duration > this.duration) {
            this.duration = that.duration;
            changed = true;
        }
        return changed;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) { // update
        if (duration > 0) duration--;
        return duration > 0;
    }
}
