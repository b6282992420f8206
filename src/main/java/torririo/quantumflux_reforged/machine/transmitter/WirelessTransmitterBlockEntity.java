package torririo.quantumflux_reforged.machine.transmitter;

import java.util.UUID;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.flux.FluxNetworks;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;
import torririo.quantumflux_reforged.energy.flux.NetworkNode;
import torririo.quantumflux_reforged.machine.MachineBlockEntity;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * The transmitter's block-entity. It bridges the block on its attached face into its colour's
 * {@link FluxNetworks} network.
 */
public class WirelessTransmitterBlockEntity extends MachineBlockEntity implements class_3908, NetworkNode {

    /** Who placed it. Null until assigned. */
    @Nullable
    private UUID owner;
    /** Network colour channel; {@code -1} is uncoloured. */
    private int colorId = -1;

    /**
     * Power that reached the network since the last tick - bumped each time {@link #uploadFromAttachedBlock}
     * actually deposits flux. It rolls into {@link #reportedIn} at the start of every tick.
     */
    private int lastIn;
    /** What this node delivered to its network over the previous tick. */
    private int reportedIn;

    /**
     * The transmitter always uses the BASIC tier.
     */
    public WirelessTransmitterBlockEntity(class_2338 pos, class_2680 state) {
        super(QuantumBlocks.WIRELESS_TRANSMITTER.getBlockEntityType(), pos, state, MachineTier.BASIC);
    }

    @Override
    protected QFConfig.MachineConfigEntry getConfigEntry() {
        return QFConfig.WIRELESS_TRANSMITTER;
    }

    /** Records the player who placed it the first time. */
    public void assignOwnerIfUnset(UUID player) {
        // The first owner stays. Later calls neither replace it nor mark the entity dirty.
        if (this.owner == null) {
            this.owner = player;
            this.method_5431();
        }
    }

    @Nullable
    @Override
    public UUID getOwnerUuid() {
        return owner;
    }

    @Override
    public int getColorId() {
        return colorId;
    }

    @Override
    public void setColorId(int colorId) {
        // Setting the same colour again does nothing, so it neither marks the entity dirty nor
        // sends an update.
        if (this.colorId != colorId) {
            this.colorId = colorId;
            this.method_5431();
            this.sendUpdate();
        }
    }

    /** What flowed into its network over the previous tick. */
    public int getReportedIn() {
        return reportedIn;
    }

    /** The rate it delivers to the network, clamped to an int. */
    public int getTransferRate() {
        // Rates above Integer.MAX_VALUE are capped to it, so callers never see an overflowed
        // negative int.
        return (int) Math.min(Integer.MAX_VALUE, FluxNetworks.rate(field_11863, getNetworkKey()));
    }

    // ----- A node: deposits energy into its network, no accessible cell of its own. -----

    @Override
    public boolean canInfuse() {
        return false;
    }

    @Override
    protected boolean canProvideExternalEnergy() {
        return false;
    }

    @Override
    protected boolean canReceiveExternalEnergy() {
        return false;
    }

    // ----- Server tick: roll the report, then upload from the attached block into the network. -----

    @Override
    protected void tick() {
        super.tick();
        // The report is rolled before the upload, so reportedIn lags by one tick. It also rolls
        // when the upload is skipped, which drops the report to 0 a tick later.
        this.reportedIn = this.lastIn;
        this.lastIn = 0;
        if (field_11863 != null && !field_11863.field_9236) {
            this.uploadFromAttachedBlock();
        }
    }

    /**
     * Pulls energy out of whatever block sits on the transmitter's attached face and pushes it into this
     * colour's network.
     */
    private void uploadFromAttachedBlock() {
        final NetworkKey key = getNetworkKey();
        if (key == null) return; // no network to serve yet

        // The source is the neighbour on the attached face, looked up against the side that faces
        // back toward the transmitter.
        final class_2350 side = method_11010().method_11654(WirelessTransmitterBlock.ATTACH_FACE);
        final IQFEnergyStorage source = Services.PLATFORM.findBlockEnergy(
                field_11863, field_11867.method_10093(side), side.method_10153());
        if (source == null) return;

        int requested = getTransferRate();
        // A simulated draw comes first, so an empty or locked source ends the tick without
        // touching the network.
        int simulated = source.extractEnergy(requested, true);
        if (simulated <= 0) return;

        // The realised rate is whatever the network will accept. The node uploads no more than that, so it
        // draws nothing from the attached block beyond what the network can actually absorb.
        int room = (int) Math.min(Integer.MAX_VALUE, FluxNetworks.deposit(field_11863, key, simulated, true));
        if (room <= 0) return;
        int drawn = source.extractEnergy(room, false);
        if (drawn > 0) {
            // lastIn counts what the network accepted on the real deposit, not what was drawn.
            lastIn += (int) FluxNetworks.deposit(field_11863, key, drawn, false); // what actually reached the network
        }
    }

    // ----- Ticker. -----

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, class_2586 be) {
        // Block entities of any other class are ignored.
        if (be instanceof WirelessTransmitterBlockEntity transmitter) transmitter.tick();
    }

    // ----- MenuProvider -----

    @Nullable
    @Override
    public class_1703 createMenu(int windowId, class_1661 playerInventory, class_1657 player) {
        return new WirelessTransmitterMenu(windowId, playerInventory, this);
    }

    // ----- Persistence: who owns it, plus its colour. -----

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean isSync) {
        super.writeData(tag, registries, isSync);
        // Owner is written only when it is set, and a missing key reads back as null.
        if (owner != null) tag.method_25927("Owner", owner);
        tag.method_10569("Color", colorId);
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean isSync) {
        super.readData(tag, registries, isSync);
        this.owner = tag.method_25928("Owner") ? tag.method_25926("Owner") : null;
        int previous = this.colorId;
        // A missing Color key reads back as -1, which means uncoloured.
        this.colorId = tag.method_10545("Color") ? tag.method_10550("Color") : -1;
        // colorChanged fires only on a real change, so repeated syncs with the same colour do not
        // trigger it.
        if (previous != this.colorId) NetworkNode.colorChanged(this);
    }

}
