package com.welsarix.duomobile.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The element count comes first. A negative count makes the ArrayList constructor throw.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(MultiStateLoadingDialogFragment.LoadingItem.CREATOR.createFromParcel(parcel));
        }
        return new MultiStateLoadingDialogFragment.Payload(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MultiStateLoadingDialogFragment.Payload[i];
    }
}
