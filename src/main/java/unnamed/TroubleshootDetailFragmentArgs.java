/*
 * Navigation arguments for a troubleshoot detail screen: an entry, a status flag and an int title.
 * fromBundle checks each required key in turn and rejects the bundle when a key is missing, the
 * entry type is unsupported or the entry is null. equals, hashCode and toString work over the same
 * three fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;

import java.io.Serializable;

public final class TroubleshootDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final TroubleshootEntry entryItem;
    public final boolean status;
    public final int detailScreenTitle;

    public TroubleshootDetailFragmentArgs(TroubleshootEntry entryItem, boolean status, int detailScreenTitle) {
        this.entryItem = entryItem;
        this.status = status;
        this.detailScreenTitle = detailScreenTitle;
    }

    public static final TroubleshootDetailFragmentArgs fromBundle(Bundle minimumArgument) {
        if (!BundleChecks.hasKey(minimumArgument, TroubleshootDetailFragmentArgs.class, "entryItem")) {
            ArgumentChecks.reject("Required argument \"entryItem\" is missing and does not have an android:defaultValue");
            return null;
        }
        // Bundle.get returns a plain Object. The entry type must therefore be Parcelable or
        // Serializable before the cast below.
        if (!Parcelable.class.isAssignableFrom(TroubleshootEntry.class) && !Serializable.class.isAssignableFrom(TroubleshootEntry.class)) {
            Failures.failUnsupported(TroubleshootEntry.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        TroubleshootEntry entryItem;
        entryItem = (TroubleshootEntry) minimumArgument.get("entryItem");
        if (entryItem == null) {
            ArgumentChecks.reject("Argument \"entryItem\" is marked as non-null but was passed a null value.");
            return null;
        }
        // Presence is checked explicitly because getBoolean and getInt return false and 0 for
        // absent keys, which would hide a missing argument.
        if (!minimumArgument.containsKey("status")) {
            ArgumentChecks.reject("Required argument \"status\" is missing and does not have an android:defaultValue");
            return null;
        }
        boolean status = minimumArgument.getBoolean("status");
        if (!minimumArgument.containsKey("detailScreenTitle")) {
            ArgumentChecks.reject("Required argument \"detailScreenTitle\" is missing and does not have an android:defaultValue");
            return null;
        }
        int detailScreenTitle = minimumArgument.getInt("detailScreenTitle");
        return new TroubleshootDetailFragmentArgs(entryItem, status, detailScreenTitle);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TroubleshootDetailFragmentArgs)) return false;
        TroubleshootDetailFragmentArgs that = (TroubleshootDetailFragmentArgs) object;
        // Entries are compared by identity, while status and title are compared by value.
        if (entryItem != that.entryItem) return false;
        if (status != that.status) return false;
        return detailScreenTitle == that.detailScreenTitle;
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31 as ((entry × 31 + status) × 31) + title, so a null entryItem
        // would fail here.
        int result = ((entryItem.hashCode() * 31 + Boolean.hashCode(status)) * 31);
        return Integer.hashCode(detailScreenTitle) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TroubleshootDetailFragmentArgs(entryItem=").append(entryItem)
                .append(", status=").append(status).append(", detailScreenTitle=");
        return StringBuilders.finish(detailScreenTitle, ")", builder);
    }
}
