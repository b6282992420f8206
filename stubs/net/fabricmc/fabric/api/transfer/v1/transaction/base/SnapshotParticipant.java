// Stand-in for Fabric API's SnapshotParticipant (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/**
 * A participant that rolls back by snapshots: call {@link #updateSnapshots} before each change; an abort
 * restores the state from before the transaction, a nested commit hands the snapshot to the enclosing
 * transaction, and the outer commit calls {@link #onFinalCommit()}. Snapshots must not be null.
 */
public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback {
    /** Snapshot per nesting depth; null where none was taken. */
    private final List<T> snapshots = new ArrayList<>();

    protected abstract T createSnapshot();

    protected abstract void readSnapshot(T snapshot);

    /** Called once the outer transaction committed a change of this participant. */
    protected void onFinalCommit() {
    }

    public void updateSnapshots(TransactionContext transaction) {
        int depth = transaction.nestingDepth();
        while (snapshots.size() <= depth) {
            snapshots.add(null);
        }
        if (snapshots.get(depth) == null) {
            snapshots.set(depth, createSnapshot());
            transaction.addCloseCallback(this);
        }
    }

    @Override
    public void onClose(TransactionContext transaction, TransactionContext.Result result) {
        int depth = transaction.nestingDepth();
        T snapshot = snapshots.set(depth, null);
        if (result.wasAborted()) {
            readSnapshot(snapshot);
        } else if (depth > 0) {
            // The enclosing transaction keeps its own older snapshot if it has one.
            if (snapshots.get(depth - 1) == null) {
                snapshots.set(depth - 1, snapshot);
                transaction.getOpenTransaction(depth - 1).addCloseCallback(this);
            }
        } else {
            onFinalCommit();
        }
    }
}
