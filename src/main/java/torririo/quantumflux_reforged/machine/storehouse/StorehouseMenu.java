package torririo.quantumflux_reforged.machine.storehouse;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.machine.QFMenu;
import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_9129;

/**
 * The storehouse's menu: {@link #VISIBLE_ROWS} rows of the storehouse above the player
 * inventory. The rows shown start at the scroll row, which the client's screen sets through
 * {@code ScrollStorehousePacket}; {@link #setScrollRow} clamps it to the rows that exist.
 */
public class StorehouseMenu extends QFMenu {
    public static final int VISIBLE_ROWS = 6;
    private static final int VISIBLE_SLOTS = VISIBLE_ROWS * 9;

    private final class_1263 storage;
    @Nullable
    private final StorehouseBlockEntity blockEntity;
    private int scrollRow;

    /** Client side: slot contents arrive by sync. */
    public StorehouseMenu(int windowId, class_1661 playerInventory, class_9129 buf) {
        this(windowId, playerInventory, new class_1277(StorehouseBlockEntity.SIZE), null);
    }

    public StorehouseMenu(int windowId, class_1661 playerInventory, StorehouseBlockEntity be) {
        this(windowId, playerInventory, be.getInventory(), be);
    }

    private StorehouseMenu(int windowId, class_1661 playerInventory, class_1263 storage,
                           @Nullable StorehouseBlockEntity blockEntity) {
        super(QuantumMenus.STOREHOUSE.get(), windowId);
        this.storage = storage;
        this.blockEntity = blockEntity;

        // The visible slots sit over a view that shifts with the scroll row.
        class_1263 view = new ScrolledView();
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(view, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        addPlayerInventory(playerInventory, 140);
    }

    public int getScrollRow() {
        return scrollRow;
    }

    /** The highest scroll row: the last rows of the storehouse fill the view. */
    public int getMaxScrollRow() {
        return Math.max(0, storage.method_5439() / 9 - VISIBLE_ROWS);
    }

    /** Sets the first row shown, clamped to 0..getMaxScrollRow(). */
    public void setScrollRow(int row) {
        this.scrollRow = Math.max(0, Math.min(row, getMaxScrollRow()));
    }

    /** Shift-click moves stacks between the shown rows and the player inventory. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMove(index, VISIBLE_SLOTS);
    }

    /** The server checks that the storehouse still stands and the player is in reach. */
    @Override
    public boolean method_7597(class_1657 player) {
        return blockEntity == null || class_1263.method_49105(blockEntity, player);
    }

    /** The visible slots, mapped onto the storage from the current scroll row on. */
    private final class ScrolledView implements class_1263 {
        private int index(int slot) {
            return scrollRow * 9 + slot;
        }

        @Override
        public int method_5439() {
            return VISIBLE_SLOTS;
        }

        @Override
        public boolean method_5442() {
            for (int slot = 0; slot < VISIBLE_SLOTS; slot++) {
                if (!method_5438(slot).method_7960()) return false;
            }
            return true;
        }

        @Override
        public class_1799 method_5438(int slot) {
            return storage.method_5438(index(slot));
        }

        @Override
        public class_1799 method_5434(int slot, int amount) {
            return storage.method_5434(index(slot), amount);
        }

        @Override
        public class_1799 method_5441(int slot) {
            return storage.method_5441(index(slot));
        }

        @Override
        public void method_5447(int slot, class_1799 stack) {
            storage.method_5447(index(slot), stack);
        }

        @Override
        public void method_5431() {
            storage.method_5431();
        }

        @Override
        public boolean method_5443(class_1657 player) {
            return storage.method_5443(player);
        }

        @Override
        public void method_5448() {
            for (int slot = 0; slot < VISIBLE_SLOTS; slot++) {
                method_5447(slot, class_1799.field_8037);
            }
        }
    }
}
