package torririo.quantumflux_reforged.energy;

import net.minecraft.class_2487;

/**
 * A machine's int energy buffer.
 *
 * <p>External calls ({@link #receiveEnergy}, {@link #extractEnergy}) are limited by maxReceive and
 * maxExtract per call and, when not simulated, are counted for the per-tick in/out report.
 * Internal calls ({@link #receiveEnergyInternal}, {@link #extractEnergyInternal}) ignore those
 * limits and are not counted. Saved under the NBT key {@code "Energy"}.
 */
public class QFEnergyStorage implements IQFEnergyStorage {

    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;
    private int energy;

    /** Energy received from external sources since the last consumeReceivedSinceReset. */
    private int receivedSinceReset;
    /** Energy extracted by external sources since the last consumeExtractedSinceReset. */
    private int extractedSinceReset;

    public QFEnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int accepted = receiveEnergyInternal(Math.min(maxReceive, this.maxReceive), simulate);
        if (!simulate) receivedSinceReset = (int) Math.min(Integer.MAX_VALUE, (long) receivedSinceReset + accepted);
        return accepted;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = extractEnergyInternal(Math.min(maxExtract, this.maxExtract), simulate);
        if (!simulate) extractedSinceReset = (int) Math.min(Integer.MAX_VALUE, (long) extractedSinceReset + extracted);
        return extracted;
    }

    /** Adds up to {@code amount}, limited only by the free space. */
    public int receiveEnergyInternal(int amount, boolean simulate) {
        // Free space is computed in long, so a capacity of Integer.MAX_VALUE cannot overflow.
        int accepted = (int) Math.max(0, Math.min(amount, (long) capacity - energy));
        if (!simulate) energy += accepted;
        return accepted;
    }

    /** Removes up to {@code amount}, limited only by what is stored. */
    public int extractEnergyInternal(int amount, boolean simulate) {
        int extracted = Math.max(0, Math.min(amount, energy));
        if (!simulate) energy -= extracted;
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    /** Sets the stored amount, kept within 0..capacity. */
    public void setEnergyStored(int energy) {
        this.energy = Math.max(0, Math.min(energy, capacity));
    }

    @Override
    public boolean canExtract() {
        return maxExtract > 0;
    }

    @Override
    public boolean canReceive() {
        return maxReceive > 0;
    }

    /** Returns the externally received amount since the previous call and resets it to 0. */
    public int consumeReceivedSinceReset() {
        int value = receivedSinceReset;
        receivedSinceReset = 0;
        return value;
    }

    /** Returns the externally extracted amount since the previous call and resets it to 0. */
    public int consumeExtractedSinceReset() {
        int value = extractedSinceReset;
        extractedSinceReset = 0;
        return value;
    }

    public void writeToNBT(class_2487 tag) {
        tag.method_10569("Energy", energy);
    }

    /** A tag without "Energy" keeps the current amount. */
    public void readFromNBT(class_2487 tag) {
        if (tag.method_10545("Energy")) {
            setEnergyStored(tag.method_10550("Energy"));
        }
    }
}
