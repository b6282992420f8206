package torririo.quantumflux_reforged.fabric;

import java.util.Map;
import java.util.WeakHashMap;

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

    /** What is pending on each machine under the open transaction, shared by all its Team Reborn views. */
    private static final Map<Object, Pending> PENDING = new WeakHashMap<>();

    /**
     * An IQFEnergyStorage of {@code owner} (one face of a machine) seen as a Team Reborn storage
     * (see {@link TeamRebornView}); every view of the same owner shares what is pending.
     */
    public static EnergyStorage toTeamReborn(Object owner, IQFEnergyStorage storage) {
        return new TeamRebornView(storage, PENDING.computeIfAbsent(owner, o -> new Pending()));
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
     * and extracts under a transaction are only recorded in the owner's {@link Pending} (sized by
     * simulated calls that include what is already pending, so limits count per transaction,
     * whichever view moved it) and are applied to the storage when the outer transaction commits;
     * an abort drops them.
     */
    private static final class TeamRebornView implements EnergyStorage {
        private final IQFEnergyStorage storage;
        private final Pending pending;

        private TeamRebornView(IQFEnergyStorage storage, Pending pending) {
            this.storage = storage;
            this.pending = pending;
        }

        @Override
        public boolean supportsInsertion() {
            return storage.canReceive();
        }

        @Override
        public long insert(long maxAmount, TransactionContext transaction) {
            int offered = (int) (pending.in + Math.min(maxAmount, Integer.MAX_VALUE - pending.in));
            long accepted = storage.receiveEnergy(offered, true) - pending.in;
            if (accepted <= 0) return 0;
            pending.updateSnapshots(transaction);
            pending.in += accepted;
            pending.receiver = storage;
            return accepted;
        }

        @Override
        public boolean supportsExtraction() {
            return storage.canExtract();
        }

        @Override
        public long extract(long maxAmount, TransactionContext transaction) {
            int requested = (int) (pending.out + Math.min(maxAmount, Integer.MAX_VALUE - pending.out));
            long extracted = storage.extractEnergy(requested, true) - pending.out;
            if (extracted <= 0) return 0;
            pending.updateSnapshots(transaction);
            pending.out += extracted;
            pending.extractor = storage;
            return extracted;
        }

        @Override
        public long getAmount() {
            return Math.max(0, storage.getEnergyStored() + pending.in - pending.out);
        }

        @Override
        public long getCapacity() {
            return storage.getMaxEnergyStored();
        }
    }

    /** One machine's pending amounts, and the faces that took them, applied once the outer transaction commits. */
    private static final class Pending extends SnapshotParticipant<long[]> {
        private long in;
        private long out;
        private IQFEnergyStorage receiver;
        private IQFEnergyStorage extractor;

        @Override
        protected long[] createSnapshot() {
            return new long[] { in, out };
        }

        @Override
        protected void readSnapshot(long[] snapshot) {
            in = snapshot[0];
            out = snapshot[1];
        }

        @Override
        protected void onFinalCommit() {
            if (in > 0) receiver.receiveEnergy((int) in, false);
            if (out > 0) extractor.extractEnergy((int) out, false);
            in = 0;
            out = 0;
        }
    }
}
