/*
 * Rebuilds AddAccountListItem.ThirdParty objects from parcels.
 */
package com.welsarix.duomobile.ui.add_account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.vendors.AccountVendor;

public final class ThirdPartyCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, so the reads go string, Uri, vendor name, then a
        // flag int: 0 gives null, otherwise a second int follows (flag 1, then 7, yields 7).
        return new AddAccountListItem.ThirdParty(parcel.readString(), (Uri) parcel.readParcelable(AddAccountListItem.ThirdParty.class.getClassLoader()), AccountVendor.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddAccountListItem.ThirdParty[size];
    }
}
