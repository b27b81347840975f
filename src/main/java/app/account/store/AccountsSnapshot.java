/*
 * Wraps a list of accounts in one final field.
 */
package app.account.store;

import java.util.List;

public final class AccountsSnapshot {
    public final List accounts;

    public AccountsSnapshot(final List accounts) {
        this.accounts = accounts;
    }
}
