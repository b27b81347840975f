/*
 * Typed navigation arguments holding one required pkey string. fromBundle rebuilds them from a
 * Bundle and rejects a missing or null value, while equality and hashing go by pkey alone.
 */
package app.ui.account;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;


public final class ReconnectAdminAccountFragmentArgs implements NavArgs {
    public final String pkey;

    public ReconnectAdminAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    public static final ReconnectAdminAccountFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so that parcelled values in the bundle are loaded with this class's
        // loader.
        bundle.setClassLoader(ReconnectAdminAccountFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pkey = bundle.getString("pkey");
        // A key that is present but mapped to null gets its own error, distinct from an absent
        // key.
        if (pkey != null) {
            return new ReconnectAdminAccountFragmentArgs(pkey);
        }
        throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReconnectAdminAccountFragmentArgs) && Intrinsics.areEqual(this.pkey, ((ReconnectAdminAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        return "ReconnectAdminAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
