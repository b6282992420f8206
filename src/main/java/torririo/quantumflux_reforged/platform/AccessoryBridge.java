package torririo.quantumflux_reforged.platform;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Access to the stacks a player wears in accessory slots of an optional mod (Trinkets on Fabric).
 */
public interface AccessoryBridge {
    /** The default bridge when no accessory mod is present: nothing is ever equipped. */
    AccessoryBridge NONE = player -> List.of();

    /** The non-empty stacks worn in the player's accessory slots. */
    List<class_1799> equipped(class_1657 player);
}
