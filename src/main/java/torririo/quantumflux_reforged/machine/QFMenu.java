package torririo.quantumflux_reforged.machine;

import java.util.function.IntSupplier;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

/**
 * What the mod's menus share: the player inventory below the menu's own slots, shift-click
 * between the two, and int values synced as menu properties.
 *
 * <p>Menu properties are synced 16 bits at a time, so each int is sent as a low and a high half
 * (two properties per value).
 */
public abstract class QFMenu extends class_1703 {
    private class_3913 data;

    protected QFMenu(class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    /** The player's three inventory rows from {@code y} down, and the hotbar below them. */
    protected void addPlayerInventory(class_1661 playerInventory, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, y + 58));
        }
    }

    /** Shift-click moves stacks between the menu's first {@code ownSlots} slots and the player inventory. */
    protected class_1799 quickMove(int index, int ownSlots) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 moved = stack.method_7972();
        if (index < ownSlots) {
            if (!method_7616(stack, ownSlots, this.field_7761.size(), true)) return class_1799.field_8037;
        } else if (!method_7616(stack, 0, ownSlots, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return moved;
    }

    /** Live values, each split into a low and a high 16-bit half. */
    protected static class_3913 splitValues(IntSupplier... values) {
        return new class_3913() {
            @Override
            public int method_17390(int index) {
                int value = values[index / 2].getAsInt();
                return index % 2 == 0 ? value & 0xFFFF : value >>> 16;
            }

            @Override
            public void method_17391(int index, int value) {
            }

            @Override
            public int method_17389() {
                return values.length * 2;
            }
        };
    }

    /** Syncs the split values {@code data} (from {@link #splitValues}, or blank on the client). */
    protected void addValues(class_3913 data) {
        this.data = data;
        method_17360(data);
    }

    /** Joins the two halves of value number {@code which}; the low half may arrive sign-extended. */
    protected int value(int which) {
        return (data.method_17390(which * 2) & 0xFFFF) | (data.method_17390(which * 2 + 1) << 16);
    }
}
