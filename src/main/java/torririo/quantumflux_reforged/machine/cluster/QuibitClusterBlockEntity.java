/*
 * Block entity for the Quibit Cluster: an energy buffer whose capacity comes from the flux-core
 * tier table instead of the config base, plus one charge slot. On each server tick it reads and
 * resets the internal storage's received and extracted counters for the menu, pushes energy from
 * the buffer into the slot's item, and then refills the buffer to Integer.MAX_VALUE on a creative
 * tier. The slot contents are saved under Charging after the superclass data.
 */
package torririo.quantumflux_reforged.machine.cluster;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.ItemEnergy;
import torririo.quantumflux_reforged.energy.flux.FluxCoreTiers;
import torririo.quantumflux_reforged.inventory.QFInventory;
import torririo.quantumflux_reforged.machine.ConfigurableIOMachineBlockEntity;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * Block entity for {@link QuibitClusterBlock}.
 *
 * <ul>
 *   <li><strong>Energy</strong>: external access is filtered per face by its
 *       {@code FaceIOMode}. Internally all transfers use
 *       the raw {@link #getEnergyStorageInternal()}.</li>
 *   <li><strong>Charge slot</strong>: slot 0 pushes up to {@link #getChargeRate()} energy
 *       per tick into any energy item placed in it. The slot is exposed on every side.</li>
 * </ul>
 */
public class QuibitClusterBlockEntity extends ConfigurableIOMachineBlockEntity implements class_3908 {

    /**
     * Single slot that accepts only stacks ItemEnergy recognises as energy items; contents changes
     * reach the callback registered in the constructor.
     */
    private final QFInventory chargeHandler = new QFInventory(1) {
        @Override
        public boolean isItemValid(int slot, @Nonnull class_1799 stack) {
            return ItemEnergy.has(stack);
        }
    };

    /** Energy received from external sources since the previous tick. */
    private int reportedIn;
    /** Energy extracted to external sources since the previous tick. */
    private int reportedOut;

    /**
     * Replaces the config-based capacity and ignores the multiplier. Creative gets
     * Integer.MAX_VALUE; any other tier gets one third of the flux-core capacity for its level.
     * The division is done in long and clamped, so a large table value cannot overflow the int.
     * E.g. a table value of 9,000,000 gives 3,000,000.
     */
    @Override
    protected int capacityFor(MachineTier tier, double multiplier) {
        if (tier.isCreative()) return Integer.MAX_VALUE;
        return (int) Math.min(Integer.MAX_VALUE, FluxCoreTiers.capacity(tier.level()) / 3L);
    }

    public QuibitClusterBlockEntity(class_2338 pos, class_2680 state) {
        // The superclass constructor builds the energy storage, which calls capacityFor before
        // this class's fields are initialised, so capacityFor must not rely on instance fields.
        super(QuantumBlocks.QUIBIT_CLUSTER.getBlockEntityType(), pos, state, MachineTier.BASIC);
        // Any change to the slot marks the block entity dirty so it gets saved.
        chargeHandler.method_5489(container -> method_5431());
    }

    // ── tier config wiring ────────────────────────────────────────────────────

    @Override
    protected QFConfig.MachineConfigEntry getConfigEntry() {
        return QFConfig.QUIBIT_CLUSTER;
    }

    // ── accessors ─────────────────────────────────────────────────────────────

    public QFInventory getChargeHandler() {
        return chargeHandler;
    }

    /**
     * Base transfer rate scaled by tier and config multiplier, which is the same value chargeItem
     * uses as its per-tick cap.
     */
    public int getChargeRate() {
        return getTier().scale(getBaseTransferRate(), getTierMultiplier());
    }

    public int getReportedIn() {
        return reportedIn;
    }

    public int getReportedOut() {
        return reportedOut;
    }

    // ── ticking ───────────────────────────────────────────────────────────────

    @Override
    protected void tick() {
        super.tick();
        // Level-less and client-side instances skip all tick logic.
        if (field_11863 == null || field_11863.field_9236) return;
        // Reading each counter also resets it, so each value covers only the span since the
        // previous tick.
        reportedIn  = getEnergyStorageInternal().consumeReceivedSinceReset();
        reportedOut = getEnergyStorageInternal().consumeExtractedSinceReset();
        chargeItem();
        // The creative refill comes after charging, so energy spent on the item is restored in the
        // same tick.
        if (getTier().isCreative()) {
            getEnergyStorageInternal().setEnergyStored(Integer.MAX_VALUE);
        }
    }

    /**
     * Offers min(stored, rate) to the item and then removes only what it accepted. E.g. with 500
     * stored, a rate of 200 and an item with room for 120, it offers 200 and extracts 120.
     */
    private void chargeItem() {
        if (chargeHandler.getStackInSlot(0).method_7960()) return;
        IQFEnergyStorage itemEnergy = ItemEnergy.find(chargeHandler, 0);
        if (itemEnergy == null) return;
        int maxPerTick = getTier().scale(getBaseTransferRate(), getTierMultiplier());
        int available  = Math.min(getEnergyStorageInternal().getEnergyStored(), maxPerTick);
        // With an empty buffer, nothing is offered.
        if (available <= 0) return;
        int accepted = itemEnergy.receiveEnergy(available, false);
        // The entity is marked dirty only when energy actually moved.
        if (accepted > 0) {
            getEnergyStorageInternal().extractEnergyInternal(accepted, false);
            method_5431();
        }
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        // Other block entity types passed to this ticker are ignored.
        if (blockEntity instanceof QuibitClusterBlockEntity cluster) {
            cluster.tick();
        }
    }

    // ── MenuProvider ──────────────────────────────────────────────────────────

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        return new QuibitClusterMenu(containerId, playerInventory, this);
    }

    @Nullable
    @Override
    public class_1263 getItemContainer(@Nullable class_2350 side) {
        // The same single-slot inventory is returned for every side, including null.
        return chargeHandler;
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
        super.writeData(tag, registries, clientPacket);
        tag.method_10566("Charging", chargeHandler.serializeNBT(registries));
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
        super.readData(tag, registries, clientPacket);
        // Data without a Charging entry leaves the slot as it is.
        if (tag.method_10545("Charging")) {
            chargeHandler.deserializeNBT(registries, tag.method_10562("Charging"));
        }
    }
}
