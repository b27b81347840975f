package app.ui.account;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;

/**
 * Navigation arguments for the third-party reconnect screen. It holds one required, non-null pkey
 * string.
 */
public final class ReconnectThirdPartyAccountFragmentArgs implements e4.h_2 {
    public final String pkey;

    public ReconnectThirdPartyAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    /**
     * Rejects a bundle that lacks "pkey" or maps it to null, throwing IllegalArgumentException in
     * either case. No default is applied.
     */
    public static final ReconnectThirdPartyAccountFragmentArgs fromBundle(Bundle bundle) {
        if (!k2_2.z(bundle, "bundle", ReconnectThirdPartyAccountFragmentArgs.class, "pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pkey = bundle.getString("pkey");
        if (pkey != null) {
            return new ReconnectThirdPartyAccountFragmentArgs(pkey);
        }
        throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReconnectThirdPartyAccountFragmentArgs) && ah.g_2.o(this.pkey, ((ReconnectThirdPartyAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        return "ReconnectThirdPartyAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
