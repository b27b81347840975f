package app.restore3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import p4.r_2;

public final class CallToActionDiffCallback extends r_2 {
    public final List newList;
    public final List oldList;

    public CallToActionDiffCallback(List oldList, List newList) {
        Intrinsics.G(oldList, "oldList");
        Intrinsics.G(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Uses reference identity, so an equal but distinct instance counts as a different item.
     */
    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return this.oldList.get(oldItemPosition) == this.newList.get(newItemPosition);
    }
}
