/*
 * Checks whether any account from the source has forced analytics disabled, scanning the accounts
 * and stopping at the first match.
 */
package unnamed;

import java.util.Collection;

public final class ActiveItemChecker {
    public final AccountListSource source;

    public ActiveItemChecker(AccountListSource source) {
        this.source = source;
    }

    /**
     * Returns true if there is currently an item with forced analytics disabled.
     */
    public final boolean hasPendingItem() {
        Iterable iterable = (Iterable) source.getImageAccounts();
        // An empty collection returns false at once. An iterable that is not a Collection is
        // simply iterated, which gives the same result.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return false;
        }
        for (DuoAccount account : (Iterable<DuoAccount>) iterable) {
            if (account.hasForceDisableAnalytics) {
                return true;
            }
        }
        return false;
    }
}
