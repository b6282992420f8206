// Stand-in for Fabric API's SingleSlotStorage (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** One slot holding an amount of one resource; insert and extract return how much moved. */
public interface SingleSlotStorage<T> {
    long insert(T resource, long maxAmount, TransactionContext transaction);

    long extract(T resource, long maxAmount, TransactionContext transaction);

    T getResource();
}
