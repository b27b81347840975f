/*
 * Supplies DiffUtil with the sizes of an old and a new list of call-to-action items and matches
 * their entries by object identity alone. Both lists are held as passed in, and contents count as
 * equal exactly when the items are.
 */
package app.restore3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

public final class CallToActionDiffCallback extends DiffUtil.Callback {
    public final List newList;
    public final List oldList;

    public CallToActionDiffCallback(List oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // This is reference equality, so two distinct but equal objects count as different items
        // and DiffUtil reports a removal plus an insertion for them.
        return this.oldList.get(oldItemPosition) == this.newList.get(newItemPosition);
    }

    /** A call-to-action type has no contents beyond itself. */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
