/*
 * Rebuilds MultiStateLoadingDialogFragment.LoadingItem from a parcel: two ints, then a long, read
 * left to right, so the writer must use the same order.
 */
package com.welsarix.duomobile.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoadingItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new MultiStateLoadingDialogFragment.LoadingItem(parcel.readInt(), parcel.readInt(), parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MultiStateLoadingDialogFragment.LoadingItem[size];
    }
}
