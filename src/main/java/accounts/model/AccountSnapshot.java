/*
 * Immutable value holder tying an account summary, its status, a list of items and a label
 * together. All fields are public and final, and each is set once in the constructor.
 */
package accounts.model;

import java.util.Collections;
import java.util.List;

import app.tags.DefaultEntries;

public final class AccountSnapshot {
    public static final int NO_VALUE;
    public final List items;
    public final AccountSummary summary;
    public final AccountStatus status;
    public final String label;

    static {
        NO_VALUE = 0;
        Collections.unmodifiableList((List) new DefaultEntries(7).values);
    }

    public AccountSnapshot(AccountSummary summary, List items, AccountStatus status, String label) {
        this.summary = summary;
        this.items = items;
        this.status = status;
        this.label = label;
    }
}
