/*
 * Wraps the list of account types that a filter produced, as one kind of FilterResult. Equality
 * and hash come from the list alone, so two results holding equal lists compare equal.
 */
package app.addaccount.scan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeItems extends FilterResult {

    public final List items;

    public AccountTypeItems(List items) {
        // A null list is rejected here with an exception, so items is never null afterwards.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountTypeItems)) {
            return false;
        }
        AccountTypeItems accountTypeItems = (AccountTypeItems) obj;
        // Intrinsics.areEqual is a null-tolerant equals, so this defers to the list's own
        // element-by-element comparison.
        if (Intrinsics.areEqual(this.items, accountTypeItems.items)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AccountTypeItems(items=" + this.items + ")";
    }
}
