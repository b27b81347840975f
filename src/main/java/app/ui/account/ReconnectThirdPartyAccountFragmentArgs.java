/*
 * Wraps the one required pkey navigation argument with value semantics. fromBundle checks that the
 * key is present and non-null, and two instances compare equal exactly when their pkeys match.
 */
package app.ui.account;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;


public final class ReconnectThirdPartyAccountFragmentArgs implements NavArgs {
    public final String pkey;

    public ReconnectThirdPartyAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    public static final ReconnectThirdPartyAccountFragmentArgs fromBundle(Bundle bundle) {
        // Lets any parcelled contents of the bundle resolve classes through this class's loader
        // before they are read.
        bundle.setClassLoader(ReconnectThirdPartyAccountFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pkey = bundle.getString("pkey");
        if (pkey != null) {
            return new ReconnectThirdPartyAccountFragmentArgs(pkey);
        }
        // Reached only when the key exists but holds null; an absent key was rejected earlier with
        // a different message.
        throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReconnectThirdPartyAccountFragmentArgs) && Intrinsics.areEqual(this.pkey, ((ReconnectThirdPartyAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        // For pkey "abc" this yields ReconnectThirdPartyAccountFragmentArgs(pkey=abc).
        return "ReconnectThirdPartyAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
