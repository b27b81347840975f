/*
 * Rebuilds a Duo list item from a Parcel and makes typed arrays of such items.
 */
package com.welsarix.duomobile.ui.add_account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class DuoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Values come out in the order they were written: a string, a Uri, then an int where
        // nonzero means true. After that, a flag int of zero gives a null last value; otherwise
        // the following int is boxed.
        return new AddAccountListItem.Duo(in.readString(), (Uri) in.readParcelable(AddAccountListItem.Duo.class.getClassLoader()), in.readInt() != 0, in.readInt() == 0 ? null : Integer.valueOf(in.readInt()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddAccountListItem.Duo[size];
    }
}
