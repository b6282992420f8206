package torririo.quantumflux_reforged.energy.flux;

import java.util.UUID;

import net.minecraft.class_2561;

/**
 * Identifies a flux network: the owning player and the colour channel (0..15, the dye ids). Every
 * player has their own network per colour.
 */
public record NetworkKey(UUID owner, int colorId) {

    /** The colour's name, or "unset" for a negative id. */
    public static class_2561 displayName(int colorId) {
        if (colorId < 0 || colorId >= NetworkColors.COUNT) {
            return class_2561.method_43471("network.quantumflux_reforged.unset");
        }
        return class_2561.method_43471("color.minecraft." + NetworkColors.name(colorId));
    }
}
