/*
 * Rebuilds an UploadOptionsDialog from a Parcel, reading its fields in a fixed order that the
 * writer must match. It reads an optional list (a presence flag, then a count and the items), then
 * a required list (a count and the items), then a style parcelable and four strings. newArray
 * supplies typed arrays of the same class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.document.UploadOptionsDialog;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;

import java.util.ArrayList;

public final class UploadOptionsDialogCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        parcel.getClass();
        ArrayList arrayList = null;
        // A zero flag leaves the first list null rather than empty, while the second list is
        // always created.
        if (parcel.readInt() != 0) {
            final int int1 = parcel.readInt();
            arrayList = new ArrayList(int1);
            // readParcelableInto reads one item, adds it to the list and returns the next index,
            // so the loop body is empty and ends when the count is reached.
            for (int i = 0; i != int1; i = AnchorUtils.readParcelableInto(UploadOptionsDialog.class, parcel, arrayList, i, 1)) {
            }
        }
        final int int2 = parcel.readInt();
        final ArrayList list = new ArrayList(int2);
        for (int j = 0; j != int2; j = AnchorUtils.readParcelableInto(UploadOptionsDialog.class, parcel, list, j, 1)) {
        }
        // The style and the four strings are read in argument order, so their order here must
        // match the order in which they were written.
        return new UploadOptionsDialog(arrayList, list, (StepStyles.UiStepStyle) parcel.readParcelable(UploadOptionsDialog.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(final int n) {
        return new UploadOptionsDialog[n];
    }
}
