package torririo.quantumflux_reforged.machine.fluxcore;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_9129;

/**
 * The flux core's menu. It has no slots; it shows the core it was opened at: its stored energy,
 * capacity and colour. The client finds the core in its own world from the position the opener
 * wrote, and reads what the core's last sync carried.
 */
public class FluxCoreMenu extends class_1703 {

    private final class_2338 pos;
    @Nullable
    private final FluxCoreBlockEntity core;

    /** Server side. */
    public FluxCoreMenu(int syncId, class_1661 inventory, FluxCoreBlockEntity core) {
        super(QuantumMenus.FLUX_CORE.get(), syncId);
        this.pos = core.method_11016();
        this.core = core;
    }

    /** Client side: reads back the block position the opener wrote. */
    public FluxCoreMenu(int syncId, class_1661 inventory, class_9129 buf) {
        this(syncId, inventory, buf.method_10811());
    }

    private FluxCoreMenu(int syncId, class_1661 inventory, class_2338 pos) {
        super(QuantumMenus.FLUX_CORE.get(), syncId);
        this.pos = pos;
        this.core = inventory.field_7546.method_37908().method_8321(pos) instanceof FluxCoreBlockEntity found
                ? found : null;
    }

    public long getEnergy() {
        return core == null ? 0 : core.getEnergy();
    }

    public long getCapacity() {
        return core == null ? 0 : core.getCapacity();
    }

    public int getColorId() {
        return core == null ? -1 : core.getColorId();
    }

    /** No slots, so nothing moves. */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    /** Open while the core stands and the player is within 8 blocks of it. */
    @Override
    public boolean method_7597(class_1657 player) {
        return core != null && !core.method_11015()
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0;
    }
}
