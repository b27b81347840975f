/*
 * Navigation arguments carrying one flag, isPwlOfflineTransaction, read from a Bundle; equality,
 * hash code and text form all derive from that flag.
 */
package unnamed;

import android.os.Bundle;

public final class SuspiciousPushReportedFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean isPwlOfflineTransaction;

    public SuspiciousPushReportedFragmentArgs(boolean isPwlOfflineTransaction) {
        this.isPwlOfflineTransaction = isPwlOfflineTransaction;
    }

    public static final SuspiciousPushReportedFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        // Sets the class loader before any read, so the bundle can unpack its contents with this
        // class's loader.
        bundle.setClassLoader(SuspiciousPushReportedFragmentArgs.class.getClassLoader());
        // An absent key yields false, the same as an explicit false, so the two cases cannot be
        // told apart afterwards.
        if (!bundle.containsKey("isPwlOfflineTransaction")) {
            z = false;
        } else {
            z = bundle.getBoolean("isPwlOfflineTransaction");
        }
        return new SuspiciousPushReportedFragmentArgs(z);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SuspiciousPushReportedFragmentArgs) {
            return this.isPwlOfflineTransaction == ((SuspiciousPushReportedFragmentArgs) other).isPwlOfflineTransaction;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isPwlOfflineTransaction);
    }

    public final String toString() {
        return "SuspiciousPushReportedFragmentArgs(isPwlOfflineTransaction=" + this.isPwlOfflineTransaction + ")";
    }
}
