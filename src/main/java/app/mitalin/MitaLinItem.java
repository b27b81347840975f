/*
 * Base type of the checkup list rows. It gives each row its MitaLinEntry and a title resource,
 * plus a class-based ordering that MitaLinSummary uses when it sorts items.
 */
package app.mitalin;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;


public abstract class MitaLinItem implements Comparable {
    public abstract MitaLinEntry getEntryType();

    public abstract int getTitleId();

    // Orders unknown items first, then passing items, then failing items.
    @Override
    public final int compareTo(Object other) {
        MitaLinItem otherItem = (MitaLinItem) other;
        Intrinsics.checkNotNullParameter(otherItem, "other");
        if (getClass() == otherItem.getClass()) {
            return 0;
        }
        // Example: Passing against Failing gives -1 because the other item is failing, so Passing
        // sorts first, and Failing against any other class gives 1. Items of the same class
        // compare equal, so sorting keeps their relative order.
        return ((this instanceof FailingItem) || ((this instanceof PassingItem) && !(otherItem instanceof FailingItem))) ? 1 : -1;
    }
}
