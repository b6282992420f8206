package torririo.quantumflux_reforged.machine;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * The energy I/O mode of one machine face. Saved by ordinal, so the order of the constants must
 * stay as it is. {@link #next()} cycles through them in declaration order.
 */
public enum FaceIOMode implements class_3542 {
    INPUT_OUTPUT,
    INPUT,
    OUTPUT,
    NONE;

    /** The following mode, wrapping from the last back to the first. */
    public FaceIOMode next() {
        FaceIOMode[] modes = values();
        return modes[(ordinal() + 1) % modes.length];
    }

    /** The block-state value: the lower-case name. */
    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
