package torririo.quantumflux_reforged.energy;

/**
 * The mod's energy storage contract, loader-neutral. Each loader adapts it to its own energy API
 * (Team Reborn Energy on Fabric, see {@code FabricEnergy}).
 *
 * <p>Transfer methods return the amount actually moved; with {@code simulate} true nothing
 * changes and the result only sizes the transfer.
 */
public interface IQFEnergyStorage {

    /** Adds up to {@code maxReceive}; returns how much was (or would be) accepted. */
    int receiveEnergy(int maxReceive, boolean simulate);

    /** Removes up to {@code maxExtract}; returns how much was (or would be) removed. */
    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    /** Whether extractEnergy can ever return more than 0. */
    boolean canExtract();

    /** Whether receiveEnergy can ever return more than 0. */
    boolean canReceive();
}
