/*
 * Parcelable creator that rebuilds saved container state from a Parcel; a null parcel throws
 * NullPointerException before construction, and newArray returns a typed array of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.shared.ui.ScreenWithTransitionContainer$SavedState;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ScreenWithTransitionContainer$SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScreenWithTransitionContainer$SavedState[size];
    }
}
