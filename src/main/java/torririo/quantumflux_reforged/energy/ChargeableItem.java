package torririo.quantumflux_reforged.energy;

import net.minecraft.class_1799;

/**
 * An item that stores energy in its {@code QFComponents.ENERGY} component. On Fabric it is
 * exposed through Team Reborn's {@code EnergyStorage.ITEM} by {@code FabricEnergy.chargeableItem}.
 * No item of this build implements it.
 */
public interface ChargeableItem {

    /** The most energy the stack can hold. */
    int getEnergyCapacity(class_1799 stack);

    /** The most energy moved in or out per call. */
    int getMaxEnergyTransfer(class_1799 stack);
}
