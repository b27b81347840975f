/*
 * Holds the single required pkey argument, built directly or through fromBundle, where a missing
 * key and a null value each raise IllegalArgumentException; equals, hashCode and toString depend
 * only on pkey.
 */
package app.ui.account;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;


public final class ReconnectOfflineAccountFragmentArgs implements NavArgs {
    public final String pkey;

    public ReconnectOfflineAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    public static final ReconnectOfflineAccountFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is attached before containsKey and getString touch the bundle.
        bundle.setClassLoader(ReconnectOfflineAccountFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        // With containsKey already true, a null from getString means the key was stored with a
        // null value.
        String pkey = bundle.getString("pkey");
        if (pkey != null) {
            return new ReconnectOfflineAccountFragmentArgs(pkey);
        }
        throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReconnectOfflineAccountFragmentArgs) && Intrinsics.areEqual(this.pkey, ((ReconnectOfflineAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        // Depends on a non-null pkey, which fromBundle ensures.
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        return "ReconnectOfflineAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
