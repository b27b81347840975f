/*
 * Completed restore result holding the total account count and the sets of keys that restored and
 * that failed, with value equality over all three fields. Each value also goes to the
 * RestoreResult constructor, and the getters return the fields stored here.
 */
package unnamed;

import java.util.Set;

public final class RestoreCompleted extends RestoreResult {
    public final Set failedRestorePkeys;
    public final Set successfulRestorePkeys;
    public final int totalAccounts;

    public RestoreCompleted(int totalAccounts, Set successfulRestorePkeys, Set failedRestorePkeys) {
        super(totalAccounts, successfulRestorePkeys, failedRestorePkeys);
        this.totalAccounts = totalAccounts;
        this.successfulRestorePkeys = successfulRestorePkeys;
        this.failedRestorePkeys = failedRestorePkeys;
    }

    @Override
    public final Set getFailedRestorePkeys() {
        return this.failedRestorePkeys;
    }

    @Override
    public final Set getSuccessfulRestorePkeys() {
        return this.successfulRestorePkeys;
    }

    @Override
    public final int getTotalAccounts() {
        return this.totalAccounts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RestoreCompleted) {
            RestoreCompleted restoreCompleted = (RestoreCompleted) obj;
            // The int is compared first, so mismatched totals skip both wg4.a set comparisons.
            if (this.totalAccounts == restoreCompleted.totalAccounts && wg4.a(this.successfulRestorePkeys, restoreCompleted.successfulRestorePkeys) && wg4.a(this.failedRestorePkeys, restoreCompleted.failedRestorePkeys)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields as (total * 31 + success hash) * 31 + failed hash. For total 2,
        // success hash 5 and failed hash 7 that is (62 + 5) * 31 + 7 = 2084. A null set throws
        // NullPointerException here.
        return this.failedRestorePkeys.hashCode() + ((this.successfulRestorePkeys.hashCode() + (Integer.hashCode(this.totalAccounts) * 31)) * 31);
    }

    public final String toString() {
        return "Completed(totalAccounts=" + this.totalAccounts + ", successfulRestorePkeys=" + this.successfulRestorePkeys + ", failedRestorePkeys=" + this.failedRestorePkeys + ")";
    }
}
