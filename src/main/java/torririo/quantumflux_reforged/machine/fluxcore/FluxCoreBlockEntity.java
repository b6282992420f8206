package torririo.quantumflux_reforged.machine.fluxcore;

import java.util.UUID;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.entity.TieredBlockEntity;
import torririo.quantumflux_reforged.energy.flux.FluxCoreTiers;
import torririo.quantumflux_reforged.energy.flux.FluxNetworks;
import torririo.quantumflux_reforged.energy.flux.NetworkNode;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * The flux core's block entity. It holds its network's energy (a long: the top level holds
 * 9,000,000,000), with capacity and rate from {@link FluxCoreTiers} for its tier, and keeps the
 * layer structure around it formed while it is complete.
 */
public class FluxCoreBlockEntity extends TieredBlockEntity implements class_3908, NetworkNode {

    /** Who placed it. Null until assigned. */
    @Nullable
    private UUID owner;
    /** Network colour channel; {@code -1} is uncoloured. */
    private int colorId = -1;
    /** Stored energy. */
    private long energy;

    public FluxCoreBlockEntity(class_2338 pos, class_2680 state) {
        super(QuantumBlocks.FLUX_CORE.getBlockEntityType(), pos, state, MachineTier.BASIC);
    }

    /** Records the player who placed it the first time. */
    public void assignOwnerIfUnset(UUID player) {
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
        if (this.colorId != colorId) {
            this.colorId = colorId;
            this.method_5431();
            this.sendUpdate();
        }
    }

    // ----- Energy -----

    public long getEnergy() {
        return energy;
    }

    public long getCapacity() {
        return FluxCoreTiers.capacity(getTier().level());
    }

    /** Energy per tick this core moves for its network. */
    public long getTransferRate() {
        return FluxCoreTiers.rate(getTier().level());
    }

    /** Takes up to {@code amount}, as far as there is room; returns what fitted. */
    public long receive(long amount, boolean simulate) {
        long accepted = Math.max(0, Math.min(amount, getCapacity() - energy));
        if (!simulate && accepted > 0) {
            energy += accepted;
            method_5431();
        }
        return accepted;
    }

    /** Gives up to {@code amount}, as far as it holds; returns what was given. */
    public long extract(long amount, boolean simulate) {
        long given = Math.max(0, Math.min(amount, energy));
        if (!simulate && given > 0) {
            energy -= given;
            method_5431();
        }
        return given;
    }

    // ----- Server tick -----

    @Override
    protected void tick() {
        super.tick();
        if (field_11863 == null || field_11863.field_9236) return;
        // Joining is repeated every tick (a core already known is left as it is), so a core
        // dropped while unloaded is back once it ticks again.
        FluxNetworks.track(this);
        // Glow 0..4 follows the tier: basic 0, quantum (and creative) 4.
        FluxCoreStructure.update(field_11863, field_11867, Math.min(4, getTier().level() - 1));
        // A creative core is full again at the end of every tick.
        if (getTier().isCreative()) energy = getCapacity();
        // Clients see the stored energy once a second.
        sendUpdateWithInterval(20);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, class_2586 be) {
        if (be instanceof FluxCoreBlockEntity core) core.tick();
    }

    /** A core joins its network as soon as it is in a server world. */
    @Override
    public void method_31662(class_1937 world) {
        super.method_31662(world);
        if (!world.field_9236) FluxNetworks.track(this);
    }

    @Override
    public void method_11012() {
        super.method_11012();
        FluxNetworks.untrack(this);
    }

    // ----- Menu -----

    /** Opens the core's menu; the extra menu data is the block position. */
    public void openMenu(class_3222 player) {
        Services.PLATFORM.openExtendedMenu(player, this, buf -> buf.method_10807(field_11867));
    }

    @Nullable
    @Override
    public class_1703 createMenu(int windowId, class_1661 playerInventory, class_1657 player) {
        return new FluxCoreMenu(windowId, playerInventory, this);
    }

    // ----- Persistence: owner, colour and energy ("Energy" is carried onto the dropped item). -----

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean isSync) {
        super.writeData(tag, registries, isSync);
        if (owner != null) tag.method_25927("Owner", owner);
        tag.method_10569("Color", colorId);
        tag.method_10544("Energy", energy);
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean isSync) {
        super.readData(tag, registries, isSync);
        this.owner = tag.method_25928("Owner") ? tag.method_25926("Owner") : null;
        int previous = this.colorId;
        this.colorId = tag.method_10545("Color") ? tag.method_10550("Color") : -1;
        this.energy = Math.min(tag.method_10537("Energy"), getCapacity());
        if (previous != this.colorId) NetworkNode.colorChanged(this);
    }
}
