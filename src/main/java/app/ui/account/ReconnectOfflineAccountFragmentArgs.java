package app.ui.account;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;

/**
 * Navigation arguments for the offline reconnect screen. pkey is required, and fromBundle never
 * returns it as null.
 */
public final class ReconnectOfflineAccountFragmentArgs implements e4.h_2 {
    public final String pkey;

    public ReconnectOfflineAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    /**
     * Fails with IllegalArgumentException when the bundle lacks "pkey" or maps it to null. Neither
     * case falls back to a default.
     */
    public static final ReconnectOfflineAccountFragmentArgs fromBundle(Bundle bundle) {
        if (!k2_2.z(bundle, "bundle", ReconnectOfflineAccountFragmentArgs.class, "pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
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
        return (other instanceof ReconnectOfflineAccountFragmentArgs) && ah.g_2.o(this.pkey, ((ReconnectOfflineAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        return "ReconnectOfflineAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
