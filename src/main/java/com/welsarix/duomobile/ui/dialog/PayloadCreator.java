/*
 * Rebuilds a Payload from a parcel holding an item count followed by that many LoadingItem
 * records.
 */
package com.welsarix.duomobile.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        int count = parcel.readInt();
        ArrayList items = new ArrayList(count);
        // Items come through LoadingItem.CREATOR in turn; count 0 yields an empty list, and a
        // negative count already fails in the ArrayList constructor.
        for (int i = 0; i != count; i++) {
            items.add(MultiStateLoadingDialogFragment.LoadingItem.CREATOR.createFromParcel(parcel));
        }
        return new MultiStateLoadingDialogFragment.Payload(items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MultiStateLoadingDialogFragment.Payload[size];
    }
}
