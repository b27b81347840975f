/*
 * Navigation arguments carrying a single non-null pkey, parsed from a Bundle by fromBundle and
 * compared by value.
 */
package app.ui.account;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;


public final class ReconnectDuoAccountFragmentArgs implements NavArgs {
    public final String pkey;

    public ReconnectDuoAccountFragmentArgs(String pkey) {
        this.pkey = pkey;
    }

    public static final ReconnectDuoAccountFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ReconnectDuoAccountFragmentArgs.class.getClassLoader());
        // containsKey separates an absent argument from one stored as null; both end in
        // IllegalArgumentException, but with different messages.
        if (!bundle.containsKey("pkey")) {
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
        // Intrinsics.areEqual compares the pkeys null-safely, so two args objects are equal
        // exactly when their pkeys are equal.
        return (other instanceof ReconnectDuoAccountFragmentArgs) && Intrinsics.areEqual(this.pkey, ((ReconnectDuoAccountFragmentArgs) other).pkey);
    }

    @Override
    public int hashCode() {
        // Assumes pkey is non-null, as fromBundle guarantees; the constructor stores the value it
        // is given without checking it.
        return this.pkey.hashCode();
    }

    @Override
    public String toString() {
        return "ReconnectDuoAccountFragmentArgs(pkey=" + this.pkey + ")";
    }
}
