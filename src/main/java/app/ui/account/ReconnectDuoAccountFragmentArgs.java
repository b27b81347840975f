package app.ui.account;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;

/**
 * Navigation arguments for the Duo reconnect screen. It holds one required, non-null pkey string.
 */
public final class ReconnectDuoAccountFragmentArgs implements e4.h_2 {
    public final String pkey;

    public ReconnectDuoAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    /**
     * A missing key and a key holding null are rejected separately, each with
     * IllegalArgumentException. No default value exists.
     */
    public static final ReconnectDuoAccountFragmentArgs fromBundle(Bundle bundle) {
        if (!k2_2.z(bundle, "bundle", ReconnectDuoAccountFragmentArgs.class, "pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pkey = bundle.getString("pkey");
        if (pkey != null) {
            return new ReconnectDuoAccountFragmentArgs(pkey);
        }
        throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReconnectDuoAccountFragmentArgs) && ah.g_2.o(this.pkey, ((ReconnectDuoAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        return "ReconnectDuoAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
