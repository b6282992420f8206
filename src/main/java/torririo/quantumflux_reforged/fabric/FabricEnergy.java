package torririo.quantumflux_reforged.fabric;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.ChargeableItem;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.item.QFComponents;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import team.reborn.energy.api.EnergyStorage;

/**
 * Adapters between the mod's {@link IQFEnergyStorage} and Team Reborn's {@link EnergyStorage},
 * whose transfers happen under Fabric transactions.
 */
public final class FabricEnergy {

    private FabricEnergy() {}

    /**
     * A Team Reborn storage seen as an IQFEnergyStorage. Each transfer runs in its own outer
     * transaction, which is committed unless the call simulates; long amounts are clamped to int.
     */
    public static IQFEnergyStorage fromTeamReborn(EnergyStorage storage) {
        return new IQFEnergyStorage() {
            @Override
            public int receiveEnergy(int maxReceive, boolean simulate) {
                if (maxReceive <= 0) return 0;
                try (Transaction transaction = Transaction.openOuter()) {
                    long moved = storage.insert(maxReceive, transaction);
                    if (!simulate) transaction.commit();
                    return (int) Math.min(Integer.MAX_VALUE, moved);
                }
            }

            @Override
            public int extractEnergy(int maxExtract, boolean simulate) {
                if (maxExtract <= 0) return 0;
                try (Transaction transaction = Transaction.openOuter()) {
                    long moved = storage.extract(maxExtract, transaction);
                    if (!simulate) transaction.commit();
                    return (int) Math.min(Integer.MAX_VALUE, moved);
                }
            }

            @Override
            public int getEnergyStored() {
                return (int) Math.min(Integer.MAX_VALUE, storage.getAmount());
            }

            @Override
            public int getMaxEnergyStored() {
                return (int) Math.min(Integer.MAX_VALUE, storage.getCapacity());
            }

            @Override
            public boolean canExtract() {
                return storage.supportsExtraction();
            }

            @Override
            public boolean canReceive() {
                return storage.supportsInsertion();
            }
        };
    }

    /** An IQFEnergyStorage seen as a Team Reborn storage (see {@link TeamRebornView}). */
    public static EnergyStorage toTeamReborn(IQFEnergyStorage storage) {
        return new TeamRebornView(storage);
    }

    /**
     * A chargeable item's storage in its context: the amount lives in the stack's
     * {@code QFComponents.ENERGY} component, and every change exchanges the item in the context
     * for a copy carrying the new amount, under the caller's transaction. Null when the context
     * no longer holds {@code item}.
     */
    @Nullable
    public static EnergyStorage chargeableItem(class_1792 item, ChargeableItem chargeable, ContainerItemContext context) {
        if (context.getItemVariant().getItem() != item) return null;
        return new EnergyStorage() {
            private class_1799 stack() {
                return context.getItemVariant().toStack(1);
            }

            @Override
            public long getAmount() {
                Integer energy = stack().method_57824(QFComponents.ENERGY.get());
                return energy == null ? 0 : energy;
            }

            @Override
            public long getCapacity() {
                return chargeable.getEnergyCapacity(stack());
            }

            @Override
            public long insert(long maxAmount, TransactionContext transaction) {
                long stored = getAmount();
                long moved = Math.min(maxAmount,
                        Math.min(chargeable.getMaxEnergyTransfer(stack()), getCapacity() - stored));
                return moved > 0 && write(stored + moved, transaction) ? moved : 0;
            }

            @Override
            public long extract(long maxAmount, TransactionContext transaction) {
                long stored = getAmount();
                long moved = Math.min(maxAmount, Math.min(chargeable.getMaxEnergyTransfer(stack()), stored));
                return moved > 0 && write(stored - moved, transaction) ? moved : 0;
            }

            /** Exchanges one item in the context for a copy holding {@code energy}. */
            private boolean write(long energy, TransactionContext transaction) {
                class_1799 changed = stack();
                changed.method_57379(QFComponents.ENERGY.get(), (int) energy);
                return context.exchange(ItemVariant.of(changed), 1, transaction) == 1;
            }
        };
    }

    /**
     * Team Reborn view of an IQFEnergyStorage. The IQF storage cannot be rolled back, so inserts
     * and extracts under a transaction are only recorded (sized by simulated calls that include
     * what is already pending, so limits count per transaction) and are applied to the storage
     * when the outer transaction commits; an abort drops them.
     */
    private static final class TeamRebornView extends SnapshotParticipant<long[]> implements EnergyStorage {
        private final IQFEnergyStorage storage;
        private long pendingIn;
        private long pendingOut;

        private TeamRebornView(IQFEnergyStorage storage) {
            this.storage = storage;
        }

        @Override
        public boolean supportsInsertion() {
            return storage.canReceive();
        }

        @Override
        public long insert(long maxAmount, TransactionContext transaction) {
            int offered = (int) (pendingIn + Math.min(maxAmount, Integer.MAX_VALUE - pendingIn));
            long accepted = storage.receiveEnergy(offered, true) - pendingIn;
            if (accepted <= 0) return 0;
            updateSnapshots(transaction);
            pendingIn += accepted;
            return accepted;
        }

        @Override
        public boolean supportsExtraction() {
            return storage.canExtract();
        }

        @Override
        public long extract(long maxAmount, TransactionContext transaction) {
            int requested = (int) (pendingOut + Math.min(maxAmount, Integer.MAX_VALUE - pendingOut));
            long extracted = storage.extractEnergy(requested, true) - pendingOut;
            if (extracted <= 0) return 0;
            updateSnapshots(transaction);
            pendingOut += extracted;
            return extracted;
        }

        @Override
        public long getAmount() {
            return Math.max(0, storage.getEnergyStored() + pendingIn - pendingOut);
        }

        @Override
        public long getCapacity() {
            return storage.getMaxEnergyStored();
        }

        @Override
        protected long[] createSnapshot() {
            return new long[] { pendingIn, pendingOut };
        }

        @Override
        protected void readSnapshot(long[] snapshot) {
            pendingIn = snapshot[0];
            pendingOut = snapshot[1];
        }

        @Override
        protected void onFinalCommit() {
            storage.receiveEnergy((int) pendingIn, false);
            storage.extractEnergy((int) pendingOut, false);
            pendingIn = 0;
            pendingOut = 0;
        }
    }
}
