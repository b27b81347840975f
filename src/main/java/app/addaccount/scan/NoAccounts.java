/*
 * Carries the text shown when a filter finds no account types, as the other kind of FilterResult.
 * Equality, hash and string form all derive only from that text.
 */
package app.addaccount.scan;

import analytics.events.EventLabels;

import kotlin.jvm.internal.Intrinsics;

public final class NoAccounts extends FilterResult {

    public final String noItemsText;

    public NoAccounts(String noItemsText) {
        this.noItemsText = noItemsText;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoAccounts)) {
            return false;
        }
        NoAccounts noAccounts = (NoAccounts) obj;
        if (Intrinsics.areEqual(this.noItemsText, noAccounts.noItemsText)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal texts give equal hashes, which matches equals.
        return this.noItemsText.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("NoAccounts(noItemsText=").append(this.noItemsText).append(")").toString();
    }
}
