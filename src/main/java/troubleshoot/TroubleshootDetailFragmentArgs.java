/*
 * Typed holder for the three navigation arguments of the troubleshoot detail screen: fromBundle
 * unpacks a Bundle into an instance, and the value methods compare and print those three fields.
 * Every argument is required, so a missing key or a null entryItem throws IllegalArgumentException
 * and callers must put all three keys before navigating.
 */
package troubleshoot;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;


import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;


import java.io.Serializable;

public final class TroubleshootDetailFragmentArgs implements NavArgs {
    public final int detailScreenTitle;
    public final TroubleshootEntry entryItem;
    public final boolean status;

    public TroubleshootDetailFragmentArgs(TroubleshootEntry troubleshootEntry, boolean status, int detailScreenTitle) {
        Intrinsics.checkNotNullParameter(troubleshootEntry, "entryItem");
        this.entryItem = troubleshootEntry;
        this.status = status;
        this.detailScreenTitle = detailScreenTitle;
    }

    // Reads and validates the required navigation arguments from the bundle.
    public static final TroubleshootDetailFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel the TroubleshootEntry class when
        // get is called below.
        bundle.setClassLoader(TroubleshootDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("entryItem")) {
            throw new IllegalArgumentException("Required argument \"entryItem\" is missing and does not have an android:defaultValue");
        }
        // Runs after the key check: the entry type must be Parcelable or Serializable to travel in
        // a Bundle, and failing that throws UnsupportedOperationException rather than
        // IllegalArgumentException.
        if (!Parcelable.class.isAssignableFrom(TroubleshootEntry.class) && !Serializable.class.isAssignableFrom(TroubleshootEntry.class)) {
            throw new UnsupportedOperationException(TroubleshootEntry.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        TroubleshootEntry entryItem = (TroubleshootEntry) bundle.get("entryItem");
        if (entryItem == null) {
            throw new IllegalArgumentException("Argument \"entryItem\" is marked as non-null but was passed a null value.");
        }
        // containsKey is needed because getBoolean returns false for an absent key, which would
        // look like a real false.
        if (!bundle.containsKey("status")) {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        boolean status = bundle.getBoolean("status");
        if (!bundle.containsKey("detailScreenTitle")) {
            throw new IllegalArgumentException("Required argument \"detailScreenTitle\" is missing and does not have an android:defaultValue");
        }
        // Likewise getInt returns 0 for a missing key, hence the containsKey check above it.
        int detailScreenTitle = bundle.getInt("detailScreenTitle");
        return new TroubleshootDetailFragmentArgs(entryItem, status, detailScreenTitle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TroubleshootDetailFragmentArgs)) {
            return false;
        }
        TroubleshootDetailFragmentArgs troubleshootDetailFragmentArgs = (TroubleshootDetailFragmentArgs) obj;
        // entryItem is compared with ==, by identity, while status and detailScreenTitle are
        // compared by value.
        return this.entryItem == troubleshootDetailFragmentArgs.entryItem && this.status == troubleshootDetailFragmentArgs.status && this.detailScreenTitle == troubleshootDetailFragmentArgs.detailScreenTitle;
    }

    public final int hashCode() {
        int hashCode = this.entryItem.hashCode() * 31;
        int i = this.status ? 1 : 0;
        // Example: status true and detailScreenTitle 5 give (entryItem hash*31 + 1)*31 + 5; a
        // false status adds 0 instead of 1.
        return Integer.hashCode(this.detailScreenTitle) + ((hashCode + i) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TroubleshootDetailFragmentArgs(entryItem=");
        sb.append(this.entryItem);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", detailScreenTitle=");
        return sb.append(this.detailScreenTitle).append(")").toString();
    }
}
