// Stand-in for Team Reborn Energy's EnergyStorage, for running the mod here.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

/** An energy store: insert and extract return how much moved and take effect only if the transaction commits. */
public interface EnergyStorage {
    /** Block entities' storages, per side (null side: no particular side). */
    BlockApiLookup<EnergyStorage, class_2350> SIDED =
            BlockApiLookup.get(class_2960.method_60655("team_reborn_energy", "sided_energy"),
                    EnergyStorage.class, class_2350.class);
    /** Item stacks' storages, in the context of where the stack sits. */
    ItemApiLookup<EnergyStorage, ContainerItemContext> ITEM =
            ItemApiLookup.get(class_2960.method_60655("team_reborn_energy", "energy"),
                    EnergyStorage.class, ContainerItemContext.class);

    default boolean supportsInsertion() {
        return true;
    }

    long insert(long maxAmount, TransactionContext transaction);

    default boolean supportsExtraction() {
        return true;
    }

    long extract(long maxAmount, TransactionContext transaction);

    long getAmount();

    long getCapacity();
}
