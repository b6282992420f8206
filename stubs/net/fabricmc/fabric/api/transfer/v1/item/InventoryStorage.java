// Stand-in for Fabric API's InventoryStorage (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

/**
 * Transactional view of an inventory's slots. One view per inventory, so each slot has a single
 * participant; the side is not used by this stand-in.
 */
public final class InventoryStorage {
    private static final Map<class_1263, InventoryStorage> VIEWS = new WeakHashMap<>();

    private final class_1263 inventory;
    private final List<Slot> slots = new ArrayList<>();

    private InventoryStorage(class_1263 inventory) {
        this.inventory = inventory;
    }

    public static InventoryStorage of(class_1263 inventory, @Nullable class_2350 side) {
        return VIEWS.computeIfAbsent(inventory, InventoryStorage::new);
    }

    /**
     * Any index gets a slot on demand, with no check against the inventory's size, unlike Fabric
     * API, where an index outside the inventory throws.
     */
    public SingleSlotStorage<ItemVariant> getSlot(int slot) {
        while (slots.size() <= slot) {
            slots.add(new Slot(slots.size()));
        }
        return slots.get(slot);
    }

    private final class Slot extends SnapshotParticipant<class_1799> implements SingleSlotStorage<ItemVariant> {
        private final int index;

        private Slot(int index) {
            this.index = index;
        }

        @Override
        public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            class_1799 current = inventory.method_5438(index);
            // The inventory is never asked whether it accepts this item in this slot, unlike
            // Fabric API, which refuses an insertion the inventory does not allow.
            if (resource.isBlank() || !current.method_7960() && !resource.matches(current)) {
                return 0;
            }
            int limit = Math.min(inventory.method_5444(), resource.toStack(1).method_7914());
            int moved = (int) Math.min(maxAmount, Math.max(0, limit - current.method_7947()));
            if (moved > 0) {
                updateSnapshots(transaction);
                inventory.method_5447(index, resource.toStack(current.method_7947() + moved));
            }
            return moved;
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            class_1799 current = inventory.method_5438(index);
            if (resource.isBlank() || !resource.matches(current)) {
                return 0;
            }
            int moved = (int) Math.min(maxAmount, current.method_7947());
            if (moved > 0) {
                updateSnapshots(transaction);
                int left = current.method_7947() - moved;
                inventory.method_5447(index, left == 0 ? class_1799.field_8037 : current.method_46651(left));
            }
            return moved;
        }

        @Override
        public ItemVariant getResource() {
            return ItemVariant.of(inventory.method_5438(index));
        }

        @Override
        protected class_1799 createSnapshot() {
            return inventory.method_5438(index).method_7972();
        }

        @Override
        protected void readSnapshot(class_1799 snapshot) {
            inventory.method_5447(index, snapshot);
        }

        @Override
        protected void onFinalCommit() {
            inventory.method_5431();
        }
    }
}
