package torririo.quantumflux_reforged.block.entity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.QFEnergyStorage;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

/**
 * Shared base block entity for the mod's machines and cables.
 *
 * <p>Handles NBT save/load/update-packet wiring, copying selected saved
 * keys onto the dropped item, render-dirty + packet-sync notification, a
 * tick counter for throttling, inter-tile energy pushing, and accessor
 * methods for exposing the tile's energy storage or item container.
 *
 * <p>Subclasses implement {@link #writeData}/{@link #readData} to persist
 * their fields; the read/write/packet wiring is handled by this class.
 */
public abstract class QuantumBlockEntity extends class_2586 {

    /**
     * Only tick() increments this. This class never saves it, so it restarts at zero on load. It
     * is the clock for sendUpdateWithInterval.
     */
    protected int ticksElapsed;

    protected QuantumBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** Override to add your own persistent fields. */
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {}

    /** Mirror of {@link #writeData}. */
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {}

    /**
     * Final so subclasses persist only through writeData/readData. Base fields are written first,
     * then subclass fields with forClientUpdate false.
     */
    @Override
    protected final void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        writeData(tag, registries, false);
    }

    @Override
    protected final void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        readData(tag, registries, false);
    }

    /**
     * Starts from an empty tag and calls only writeData with forClientUpdate true. Base fields are
     * not included, so a subclass uses that flag to pick what reaches clients.
     */
    @Override
    @Nonnull
    public final class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        writeData(tag, registries, true);
        return tag;
    }

    @Nullable
    public final class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    protected void method_57567(class_9323.class_9324 components) {
        super.method_57567(components);
        // Serializing needs the level's registries. With no level, no item data is added.
        if (field_11863 == null) return;
        // Reuse the writeData serializer and keep only the keys that a placed
        // machine restores from its item.
        class_2487 full = method_38244(field_11863.method_30349());
        class_2487 savedData = new class_2487();
        // Only these keys are carried onto the item. A new field that a placed machine restores
        // from its item must be added to this list.
        for (String key : new String[]{"Tier", "Energy", "Color"}) {
            if (full.method_10545(key)) savedData.method_10566(key, full.method_10580(key).method_10707());
        }
        // "id" is added only when at least one key was found. A tile that has none of these keys
        // gets no component at all.
        if (!savedData.method_33133()) {
            savedData.method_10582("id", class_2591.method_11033(method_11017()).toString());
            components.method_57840(class_9334.field_49611, class_9279.method_57456(savedData));
        }
    }

    /** Marks the block entity as changed and sends a block update so clients resync. */
    public final void sendUpdate() {
        if (field_11863 != null && !field_11863.field_9236) {
            method_5431();
            class_2680 state = method_11010();
            // Old and new state are the same instance, so this only notifies with flag 2 and
            // changes nothing in the world.
            field_11863.method_8413(field_11867, state, state, 2);
        }
    }

    protected void tick() {
        ticksElapsed++;
    }

    /** Sends a sync update every {@code interval} ticks. Returns true
     *  when a push actually happened, so callers can chain their own
     *  bookkeeping against the same cadence. */
    protected boolean sendUpdateWithInterval(int interval) {
        // interval must be non-zero, because zero throws ArithmeticException. With 20, pushes
        // happen when ticksElapsed is 20, 40, 60 and so on.
        if (ticksElapsed % interval == 0) {
            sendUpdate();
            return true;
        }
        return false;
    }

    /** Override on tiles that own a {@link QFEnergyStorage}. Default: null. */
    @Nullable
    public IQFEnergyStorage getEnergyStorage(@Nullable class_2350 side) {
        return null;
    }

    /** Override on tiles that store items. Default: null. */
    @Nullable
    public class_1263 getItemContainer(@Nullable class_2350 side) {
        return null;
    }

    /**
     * Pushes up to {@code maxPerTick} from {@code storage} to block-entity
     * energy handlers on the six faces.
     *
     * @return how much energy was pushed this call
     */
    protected int pushEnergyToNeighbors(QFEnergyStorage storage, int maxPerTick) {
        if (field_11863 == null || field_11863.field_9236) return 0;
        // Capped by both stored energy and maxPerTick. With 500 stored and a max of 200, 200 is
        // offered.
        int available = Math.min(storage.getEnergyStored(), maxPerTick);
        if (available <= 0) return 0;

        int totalMoved = 0;
        for (class_2350 dir : class_2350.values()) {
            // Stops visiting faces once the budget is spent.
            if (available - totalMoved <= 0) break;
            IQFEnergyStorage neighbor = Services.PLATFORM.findBlockEnergy(
                    field_11863, field_11867.method_10093(dir), dir.method_10153());
            if (neighbor != null) {
                // Receives for real first, then extracts exactly what was accepted, so nothing is
                // lost. If 200 is offered and a neighbor takes 120, the next face is offered 80.
                int moved = neighbor.receiveEnergy(available - totalMoved, false);
                if (moved > 0) {
                    storage.extractEnergyInternal(moved, false);
                    totalMoved += moved;
                }
            }
        }
        return totalMoved;
    }

    @Nullable
    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
