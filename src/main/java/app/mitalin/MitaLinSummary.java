/*
 * Splits a full list of checkup items into a sorted list without UnknownItem entries and a header
 * state. knownItems follows MitaLinItem.compareTo, so passing items come before failing ones.
 * state counts FailingItem entries over the full list and is NoFailures when there are none.
 */
package app.mitalin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MitaLinSummary {
    public final List items;
    public final List knownItems;
    public final PushAuthState state;

    /**
     * The given list is kept as items as is; knownItems and state are computed once here and do
     * not follow later changes to it.
     */
    public MitaLinSummary(ArrayList allItems) {
        this.items = allItems;
        ArrayList knownList = new ArrayList();
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!(((MitaLinItem) next) instanceof UnknownItem)) {
                knownList.add(next);
            }
        }
        this.knownItems = CollectionsKt.sorted(knownList);
        Iterable iterable = (Iterable) this.items;
        ArrayList failingList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof FailingItem) {
                failingList.add(obj);
            }
        }
        // E.g. two failing items, one passing item and one unknown item give HasFailures(2) and a
        // three-item knownItems.
        this.state = !failingList.isEmpty() ? new HasFailures(failingList.size()) : NoFailures.INSTANCE;
    }
}
