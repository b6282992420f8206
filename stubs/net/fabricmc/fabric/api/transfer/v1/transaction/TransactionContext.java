// Stand-in for Fabric API's TransactionContext (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.transaction;

/** An open transaction as seen by a participant: nest into it, or be told when it closes. */
public interface TransactionContext {
    /** 0 for the outer transaction, 1 for a transaction nested in it, ... */
    int nestingDepth();

    /** The open transaction at that depth (0 .. nestingDepth()). */
    Transaction getOpenTransaction(int nestingDepth);

    Transaction openNested();

    /** Called once when this transaction closes; callbacks run in reverse order of registration. */
    void addCloseCallback(CloseCallback closeCallback);

    @FunctionalInterface
    interface CloseCallback {
        void onClose(TransactionContext transaction, Result result);
    }

    enum Result {
        ABORTED,
        COMMITTED;

        public boolean wasAborted() {
            return this == ABORTED;
        }
    }
}
