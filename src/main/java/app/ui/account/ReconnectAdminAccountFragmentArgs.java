package app.ui.account;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;

/**
 * Navigation arguments for the admin reconnect screen. pkey is the only argument, and fromBundle
 * never yields a null one.
 */
public final class ReconnectAdminAccountFragmentArgs implements e4.h_2 {
    public final String pkey;

    public ReconnectAdminAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    /**
     * Throws IllegalArgumentException in two cases: the key is absent from the bundle, or it is
     * present but holds null. There is no default to fall back on.
     */
    public static final ReconnectAdminAccountFragmentArgs fromBundle(Bundle bundle) {
        if (!k2_2.z(bundle, "bundle", ReconnectAdminAccountFragmentArgs.class, "pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pkey = bundle.getString("pkey");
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
        return (other instanceof ReconnectAdminAccountFragmentArgs) && ah.g_2.o(this.pkey, ((ReconnectAdminAccountFragmentArgs) other).pkey);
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
