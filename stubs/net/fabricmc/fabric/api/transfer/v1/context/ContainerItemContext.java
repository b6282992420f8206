// Stand-in for Fabric API's ContainerItemContext (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1799;

/** Where an item stack sits, so that an item's storage can change the stack (e.g. its stored energy). */
@FunctionalInterface
public interface ContainerItemContext {
    /** The slot holding the item. */
    SingleSlotStorage<ItemVariant> getMainSlot();

    /** A context backed by the slot: changes are written into it. */
    static ContainerItemContext ofSingleSlot(SingleSlotStorage<ItemVariant> slot) {
        return () -> slot;
    }

    /** A context for a stack that never changes: insertions and extractions are accepted and have no effect. */
    static ContainerItemContext withConstant(class_1799 stack) {
        ItemVariant variant = ItemVariant.of(stack);
        long amount = stack.method_7947();
        SingleSlotStorage<ItemVariant> slot = new SingleSlotStorage<>() {
            @Override
            public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
                return maxAmount;
            }

            @Override
            public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
                return resource.equals(variant) ? Math.min(maxAmount, amount) : 0;
            }

            @Override
            public ItemVariant getResource() {
                return variant;
            }
        };
        return () -> slot;
    }

    default ItemVariant getItemVariant() {
        return getMainSlot().getResource();
    }

    default long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        return getMainSlot().insert(resource, maxAmount, transaction);
    }

    default long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        return getMainSlot().extract(resource, maxAmount, transaction);
    }

    /**
     * Replaces up to maxAmount of the current item by the new variant; all or nothing: returns the amount
     * exchanged, or 0 if the new variant did not fit where the old one was taken from.
     */
    default long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) {
        try (Transaction nested = transaction.openNested()) {
            long extracted = extract(getItemVariant(), maxAmount, nested);
            if (extracted > 0 && insert(newVariant, extracted, nested) == extracted) {
                nested.commit();
                return extracted;
            }
        }
        return 0;
    }
}
