/*
 * Immutable holder pairing a group name with its list of entries. The constructor stores both
 * references as passed, without copying or null checks.
 */
package accounts.model;

import java.util.Collections;
import java.util.List;

import app.tags.DefaultItems;

public final class AccountGroup {
    public static final int ZERO_COUNT;
    public final List entries;
    public final String name;

    static {
        ZERO_COUNT = 0;
        Collections.unmodifiableList((List) new DefaultItems(6).values);
    }

    public AccountGroup(String name, List entries) {
        this.name = name;
        this.entries = entries;
    }
}
