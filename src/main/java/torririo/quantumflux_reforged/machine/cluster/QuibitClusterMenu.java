package torririo.quantumflux_reforged.machine.cluster;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.ItemEnergy;
import torririo.quantumflux_reforged.inventory.QFInventory;
import torririo.quantumflux_reforged.machine.QFMenu;
import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_9129;

/**
 * The quibit cluster's menu: the charge slot (slot 0) above the player inventory, and the
 * cluster's stored, max, in, out and charge-rate values.
 */
public class QuibitClusterMenu extends QFMenu {
    private static final int VALUES = 5;

    @Nullable
    private final QuibitClusterBlockEntity blockEntity;

    /** Client side: the values arrive by sync. */
    public QuibitClusterMenu(int containerId, class_1661 playerInventory, class_9129 buf) {
        this(containerId, playerInventory, clientSlot(), new class_3919(VALUES * 2), null);
    }

    /** Server side: the slot and values are the block entity's own. */
    public QuibitClusterMenu(int containerId, class_1661 playerInventory, QuibitClusterBlockEntity be) {
        this(containerId, playerInventory, be.getChargeHandler(),
                splitValues(be::getEnergyStored, be::getMaxEnergyStored, be::getReportedIn, be::getReportedOut,
                        be::getChargeRate), be);
    }

    private QuibitClusterMenu(int containerId, class_1661 playerInventory, QFInventory chargeSlot,
                              class_3913 data, @Nullable QuibitClusterBlockEntity blockEntity) {
        super(QuantumMenus.QUIBIT_CLUSTER.get(), containerId);
        this.blockEntity = blockEntity;

        // The charge slot takes only what the inventory accepts: energy items.
        method_7621(new class_1735(chargeSlot, 0, 80, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return chargeSlot.isItemValid(0, stack);
            }
        });
        addPlayerInventory(playerInventory, 84);
        addValues(data);
    }

    /** The client's stand-in for the charge slot, with the same energy-item check. */
    private static QFInventory clientSlot() {
        return new QFInventory(1) {
            @Override
            public boolean isItemValid(int slot, @Nonnull class_1799 stack) {
                return ItemEnergy.has(stack);
            }
        };
    }

    public int getEnergyStored() {
        return value(0);
    }

    public int getMaxEnergyStored() {
        return value(1);
    }

    public int getReportedIn() {
        return value(2);
    }

    public int getReportedOut() {
        return value(3);
    }

    public int getChargeRate() {
        return value(4);
    }

    /** Shift-click moves stacks between the charge slot and the player inventory. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMove(index, 1);
    }

    /** The server checks that the cluster still stands and the player is in reach. */
    @Override
    public boolean method_7597(class_1657 player) {
        return blockEntity == null || class_1263.method_49105(blockEntity, player);
    }
}
