/*
 * Rebuilds a CreatePersonaSheetComponent from a Parcel by reading its fields in a fixed sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen;
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent;

public final class ComponentCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel throws NullPointerException here.
        parcel.getClass();
        // Reads a string, a parcelable through the component's class loader, a string, then four
        // ints turned into booleans (any nonzero value is true), and finally the screen through
        // UiComponentScreen.CREATOR. The order must match the order the values were written in, or
        // every later field reads the wrong data.
        return new CreatePersonaSheetComponent(parcel.readString(), parcel.readParcelable(CreatePersonaSheetComponent.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, UiComponentScreen.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CreatePersonaSheetComponent[i];
    }
}
