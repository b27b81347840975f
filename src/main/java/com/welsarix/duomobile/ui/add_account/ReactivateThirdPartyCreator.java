/*
 * Rebuilds a ReactivateThirdParty list item from a Parcel and makes typed arrays of such items.
 */
package com.welsarix.duomobile.ui.add_account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReactivateThirdPartyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Values are read in write order: a string, a Uri, a second string, then a service type
        // label built from a string and an int where nonzero means true.
        return new AddAccountListItem.ReactivateThirdParty(in.readString(), (Uri) in.readParcelable(AddAccountListItem.ReactivateThirdParty.class.getClassLoader()), in.readString(), new accounts.ServiceTypeLabel(in.readString(), in.readInt() != 0));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AddAccountListItem.ReactivateThirdParty[size];
    }
}
