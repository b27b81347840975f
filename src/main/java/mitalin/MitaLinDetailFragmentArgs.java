/*
 * Carries the detail screen's single navigation argument, a MitaLinEntry under the bundle key
 * entryItem, and rebuilds it from a Bundle; equality and hashing use only that entry.
 */
package mitalin;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

import java.io.Serializable;

public final class MitaLinDetailFragmentArgs implements androidx.navigation.NavArgs {

    public final MitaLinEntry entryItem;

    public MitaLinDetailFragmentArgs(MitaLinEntry entryItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryItem, "entryItem");
        this.entryItem = entryItem;
    }

    /**
     * A missing key falls back to FULL_DISK_ENCRYPTION, while a key that is present with a null
     * value throws. The class loader is set first so the bundle can unmarshal the app's own entry
     * type.
     */
    public static final MitaLinDetailFragmentArgs fromBundle(Bundle bundle) {
        MitaLinEntry mitaLinEntry;
        bundle.setClassLoader(MitaLinDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("entryItem")) {
            // Refuses to read the value unless the entry type can be stored in a bundle as
            // Parcelable or Serializable.
            if (!Parcelable.class.isAssignableFrom(MitaLinEntry.class) && !Serializable.class.isAssignableFrom(MitaLinEntry.class)) {
                throw new UnsupportedOperationException(MitaLinEntry.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            Object obj = bundle.get("entryItem");
            if (obj != null) {
                mitaLinEntry = (MitaLinEntry) obj;
                return new MitaLinDetailFragmentArgs(mitaLinEntry);
            }
            throw new IllegalArgumentException("Argument \"entryItem\" is marked as non-null but was passed a null value.");
        }
        mitaLinEntry = MitaLinEntry.FULL_DISK_ENCRYPTION;
        return new MitaLinDetailFragmentArgs(mitaLinEntry);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MitaLinDetailFragmentArgs)) {
            return false;
        }
        MitaLinDetailFragmentArgs mitaLinDetailFragmentArgs = (MitaLinDetailFragmentArgs) obj;
        // Entries are compared by reference, and hashCode below uses the same single field, so
        // equal args hash alike.
        return this.entryItem == mitaLinDetailFragmentArgs.entryItem;
    }

    @Override
    public int hashCode() {
        return this.entryItem.hashCode();
    }

    @Override
    public String toString() {
        return "MitaLinDetailFragmentArgs(entryItem=" + this.entryItem + ')';
    }
}
