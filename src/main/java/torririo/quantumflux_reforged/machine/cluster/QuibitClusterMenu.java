package torririo.quantumflux_reforged.machine.cluster;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.ItemEnergy;
import torririo.quantumflux_reforged.inventory.QFInventory;
import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_9129;

/**
 * The quibit cluster's menu: the charge slot (slot 0) above the player inventory, and the
 * cluster's stored, max, in, out and charge-rate values.
 *
 * <p>The values travel as menu properties, which are synced 16 bits at a time, so each int is
 * sent as a low and a high half (two properties per value).
 */
public class QuibitClusterMenu extends class_1703 {
    private static final int VALUES = 5;

    private final class_2338 pos;
    private final class_3913 data;
    @Nullable
    private final QuibitClusterBlockEntity blockEntity;

    /** Client side: the opening data holds the block position. */
    public QuibitClusterMenu(int containerId, class_1661 playerInventory, class_9129 buf) {
        this(containerId, playerInventory, buf.method_10811(), clientSlot(), new class_3919(VALUES * 2), null);
    }

    /** Server side: the slot and values are the block entity's own. */
    public QuibitClusterMenu(int containerId, class_1661 playerInventory, QuibitClusterBlockEntity be) {
        this(containerId, playerInventory, be.method_11016(), be.getChargeHandler(), serverData(be), be);
    }

    private QuibitClusterMenu(int containerId, class_1661 playerInventory, class_2338 pos, QFInventory chargeSlot,
                              class_3913 data, @Nullable QuibitClusterBlockEntity blockEntity) {
        super(QuantumMenus.QUIBIT_CLUSTER.get(), containerId);
        this.pos = pos;
        this.data = data;
        this.blockEntity = blockEntity;

        // The charge slot takes only what the inventory accepts: energy items.
        method_7621(new class_1735(chargeSlot, 0, 80, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return chargeSlot.isItemValid(0, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
        method_17360(data);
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

    /** Live values of the block entity, each split into a low and a high 16-bit half. */
    private static class_3913 serverData(QuibitClusterBlockEntity be) {
        return new class_3913() {
            @Override
            public int method_17390(int index) {
                int value = switch (index / 2) {
                    case 0 -> be.getEnergyStored();
                    case 1 -> be.getMaxEnergyStored();
                    case 2 -> be.getReportedIn();
                    case 3 -> be.getReportedOut();
                    default -> be.getChargeRate();
                };
                return index % 2 == 0 ? value & 0xFFFF : value >>> 16;
            }

            @Override
            public void method_17391(int index, int value) {
            }

            @Override
            public int method_17389() {
                return VALUES * 2;
            }
        };
    }

    /** Joins the two halves of value number {@code which}; the low half may arrive sign-extended. */
    private int value(int which) {
        return (data.method_17390(which * 2) & 0xFFFF) | (data.method_17390(which * 2 + 1) << 16);
    }

    public class_2338 getBlockPos() {
        return pos;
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
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 moved = stack.method_7972();
        if (index < 1) {
            if (!method_7616(stack, 1, this.field_7761.size(), true)) return class_1799.field_8037;
        } else if (!method_7616(stack, 0, 1, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return moved;
    }

    /** The server checks that the cluster still stands and the player is in reach. */
    @Override
    public boolean method_7597(class_1657 player) {
        return blockEntity == null || class_1263.method_49105(blockEntity, player);
    }
}
