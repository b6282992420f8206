package torririo.quantumflux_reforged.energy.flux;

import net.minecraft.class_1792;

/**
 * The tint a piece of gear has of its own, before any network colours it. Every piece is white
 * (0xFFFFFF, the colour new battlesuit stacks start with); the flag picks the undyed overlay
 * layer, which is white as well.
 */
public final class PersonalTints {

    /** White: the colour a dyeable layer has when nothing tints it. */
    public static final int DEFAULT = 0xFFFFFF;

    private PersonalTints() {}

    public static int of(class_1792 item, boolean overlay) {
        return DEFAULT;
    }
}
