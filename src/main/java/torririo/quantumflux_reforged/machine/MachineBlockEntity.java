package torririo.quantumflux_reforged.machine;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.entity.TieredBlockEntity;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.QFEnergyStorage;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Base machine block entity — wires in the tier system and provides all common
 * energy-storage plumbing so concrete machine implementations only need to
 * override {@link #getConfigEntry()} and implement their own {@code tick()}.
 */
public abstract class MachineBlockEntity extends TieredBlockEntity {

    /**
     * Replaced rather than mutated on every rebuild, so any reference held elsewhere goes stale
     * after a tier change or load.
     */
    private QFEnergyStorage energyStorage;

    protected MachineBlockEntity(class_2591<?> type,
                                 class_2338 pos,
                                 class_2680 state,
                                 MachineTier startingTier) {
        super(type, pos, state, startingTier);
        // Runs inside the constructor. Overrides of rebuildEnergyStorage, capacityFor and
        // getConfigEntry execute before subclass fields are initialised.
        rebuildEnergyStorage();
    }

    // ── tier → config wiring ─────────────────────────────────────────────────

    /** Subclasses return their entry from {@link QFConfig}. */
    protected abstract QFConfig.MachineConfigEntry getConfigEntry();

    protected int getBaseCapacity() {
        return getConfigEntry().baseCapacity().get();
    }

    protected int getBaseTransferRate() {
        return getConfigEntry().baseTransferRate().get();
    }

    protected boolean canReceiveExternalEnergy() {
        return true;
    }

    protected boolean canProvideExternalEnergy() {
        return true;
    }

    protected double getTierMultiplier() {
        return getConfigEntry().tierMultiplier().get();
    }

    @Override
    protected void onTierChanged() {
        // Capacity and transfer limits both depend on the tier, so the storage is rebuilt whenever
        // the tier changes.
        rebuildEnergyStorage();
    }

    // ── energy plumbing ───────────────────────────────────────────────────────

    /**
     * Returns the internal {@link QFEnergyStorage} without any face filtering.
     * Internal machine systems (e.g. charging an inserted item)
     * should call this instead of {@link #getEnergyStorage(class_2350)}.
     */
    protected QFEnergyStorage getEnergyStorageInternal() {
        return energyStorage;
    }

    public int getEnergyStored() {
        return energyStorage.getEnergyStored();
    }

    public int getMaxEnergyStored() {
        return energyStorage.getMaxEnergyStored();
    }

    protected int capacityFor(MachineTier tier, double multiplier) {
        return tier.scale(getBaseCapacity(), multiplier);
    }

    /**
     * Creates or replaces the energy storage from current tier + config values.
     * Existing stored energy is preserved (clamped to the new max) so a tier
     * change does not drain the buffer.
     * Also clears the face-filtered wrapper cache in subclasses.
     */
    protected void rebuildEnergyStorage() {
        // On the first build there is no storage yet, so energy starts at 0.
        int previousEnergy = (energyStorage != null) ? energyStorage.getEnergyStored() : 0;
        double multiplier = getTierMultiplier();
        int capacity       = capacityFor(getTier(), multiplier);
        int transfer       = getTier().scale(getBaseTransferRate(), multiplier);
        int maxReceive     = canReceiveExternalEnergy() ? transfer : 0;
        // A disabled direction gets a limit of 0 instead of the scaled transfer rate.
        int maxExtract     = canProvideExternalEnergy() ? transfer : 0;
        energyStorage = new QFEnergyStorage(capacity, maxReceive, maxExtract);
        // Clamps the carried-over energy to the new capacity. For example, 5000 stored with a new
        // capacity of 4000 keeps 4000, and the excess is lost.
        energyStorage.setEnergyStored(Math.min(previousEnergy, capacity));
    }

    /**
     * Returns the energy storage for external energy requests.
     *
     * <p>This returns the <em>unfiltered</em> internal storage base implementation.
     * Subclasses that use face-mode I/O should override this to return a
     * {@code FaceFilteredEnergyStorage} wrapper (see {@link ConfigurableIOMachineBlockEntity}).
     *
     * @param side the face being accessed, or {@code null} for internal use
     */
    @Nullable
    @Override
    public IQFEnergyStorage getEnergyStorage(@Nullable class_2350 side) {
        // The base class ignores side, so every face and null share the same unfiltered storage.
        return energyStorage;
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
        super.writeData(tag, registries, clientPacket);
        energyStorage.writeToNBT(tag);
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
        super.readData(tag, registries, clientPacket);
        // Rebuild to ensure capacity is correct for the stored tier before restoring energy.
        rebuildEnergyStorage();
        energyStorage.readFromNBT(tag);
    }
}
