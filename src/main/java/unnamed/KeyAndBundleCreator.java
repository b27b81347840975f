/*
 * Rebuilds ModalContainer$KeyAndBundle objects from a Parcel by reading a string key and then a
 * bundle, in that order, and allocates typed arrays of them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.workflow1.ui.modal.ModalContainer$KeyAndBundle;

public final class KeyAndBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String key = parcel.readString();
        // getClass() throws NullPointerException on a null value, so a missing key or bundle fails
        // here instead of being stored.
        key.getClass();
        Bundle bundle = parcel.readBundle(ModalContainer$KeyAndBundle.class.getClassLoader());
        bundle.getClass();
        return new ModalContainer$KeyAndBundle(key, bundle);
    }

    @Override
    public final Object[] newArray(int count) {
        return new ModalContainer$KeyAndBundle[count];
    }
}
