package app.push4;

import kotlin.jvm.internal.Intrinsics;

public final class GardeLiaCache {
    public GardeLia auth;
    public final TransactionStore txRepo;

    /**
     * The repository is fixed for the cache's lifetime; only auth changes.
     */
    public GardeLiaCache(TransactionStore txRepo) {
        Intrinsics.checkNotNullParameter(txRepo, "txRepo");
        this.txRepo = txRepo;
    }

    // Drops the cached auth once its transaction is no longer known to the repository.
    public final GardeLia getValidAuth() {
        GardeLia current = this.auth;
        // The cast throws ClassCastException if txRepo is any other TransactionStore.
        if (current != null && !((PushTransactionRepository) this.txRepo).containsUrgId(current.urgId)) {
            this.auth = null;
        }

        return this.auth;
    }
}
