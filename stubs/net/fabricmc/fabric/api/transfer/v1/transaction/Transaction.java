// Stand-in for Fabric API's Transaction (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A transaction: changes made under it by participants are kept on {@link #commit()} and rolled back on
 * {@link #close()} without a commit. Only the innermost open transaction can be
 * nested into or closed.
 */
public final class Transaction implements TransactionContext, AutoCloseable {
    /** Open transactions, outermost first. */
    private static final List<Transaction> OPEN = new ArrayList<>();

    private final int depth;
    private final List<CloseCallback> closeCallbacks = new ArrayList<>();
    private boolean closed;

    private Transaction(int depth) {
        this.depth = depth;
    }

    public static Transaction openOuter() {
        if (!OPEN.isEmpty()) {
            throw new IllegalStateException("An outer transaction is already open");
        }
        return open();
    }

    private static Transaction open() {
        Transaction transaction = new Transaction(OPEN.size());
        OPEN.add(transaction);
        return transaction;
    }

    @Override
    public Transaction openNested() {
        checkInnermost();
        return open();
    }

    @Override
    public int nestingDepth() {
        return depth;
    }

    @Override
    public Transaction getOpenTransaction(int nestingDepth) {
        // While closing, its close callbacks may still reach the enclosing transactions.
        if ((closed && nestingDepth == depth) || nestingDepth < 0 || nestingDepth > depth) {
            throw new IndexOutOfBoundsException("No open transaction at depth " + nestingDepth);
        }
        return OPEN.get(nestingDepth);
    }

    @Override
    public void addCloseCallback(CloseCallback closeCallback) {
        if (closed) {
            throw new IllegalStateException("Transaction is closed");
        }
        closeCallbacks.add(closeCallback);
    }

    public void commit() {
        close(Result.COMMITTED);
    }

    /** Aborts unless already committed or aborted. */
    @Override
    public void close() {
        if (!closed) {
            close(Result.ABORTED);
        }
    }

    private void close(Result result) {
        checkInnermost();
        closed = true;
        for (int i = closeCallbacks.size() - 1; i >= 0; i--) {
            closeCallbacks.get(i).onClose(this, result);
        }
        OPEN.remove(OPEN.size() - 1);
    }

    private void checkInnermost() {
        if (closed) {
            throw new IllegalStateException("Transaction is closed");
        }
        if (OPEN.get(OPEN.size() - 1) != this) {
            throw new IllegalStateException("Transaction is not the innermost open one");
        }
    }
}
