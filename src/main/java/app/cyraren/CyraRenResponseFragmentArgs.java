/*
 * Holds the two flags the response screen receives through navigation: whether the user reported
 * fraud and whether the alert could quarantine. fromBundle rebuilds them from a Bundle, requiring
 * has_reported_fraud and defaulting can_quarantine to false. equals, hashCode and toString give
 * value semantics over exactly these two flags.
 */
package app.cyraren;

import android.os.Bundle;


public final class CyraRenResponseFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean hasReportedFraud;
    public final boolean canQuarantine;

    public CyraRenResponseFragmentArgs(boolean hasReportedFraud, boolean canQuarantine) {
        this.hasReportedFraud = hasReportedFraud;
        this.canQuarantine = canQuarantine;
    }

    public static final CyraRenResponseFragmentArgs fromBundle(Bundle bundle) {
        boolean hasReportedFraud;
        boolean canQuarantine;
        bundle.setClassLoader(CyraRenResponseFragmentArgs.class.getClassLoader());
        // A missing has_reported_fraud fails fast with IllegalArgumentException instead of
        // silently reading false, which getBoolean returns for an absent key.
        if (!bundle.containsKey("has_reported_fraud")) {
            throw new IllegalArgumentException("Required argument \"has_reported_fraud\" is missing and does not have an android:defaultValue");
        }
        hasReportedFraud = bundle.getBoolean("has_reported_fraud");
        // can_quarantine is optional: a bundle holding only has_reported_fraud=true yields (true,
        // false).
        if (bundle.containsKey("can_quarantine")) {
            canQuarantine = bundle.getBoolean("can_quarantine");
        } else {
            canQuarantine = false;
        }

        return new CyraRenResponseFragmentArgs(hasReportedFraud, canQuarantine);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CyraRenResponseFragmentArgs)) {
            return false;
        }
        CyraRenResponseFragmentArgs that = (CyraRenResponseFragmentArgs) other;
        if (this.hasReportedFraud != that.hasReportedFraud) {
            return false;
        }
        if (this.canQuarantine != that.canQuarantine) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31*a + b with each flag as 0 or 1: (true, true) gives 32, (true, false) 31,
        // (false, true) 1 and (false, false) 0, so the four states hash apart and agree with
        // equals.
        byte byte0 = 1;
        int result = this.hasReportedFraud ? 1 : 0;
        result *= 31;
        if (!this.canQuarantine) {
            byte0 = 0;
        }
        return result + byte0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CyraRenResponseFragmentArgs(hasReportedFraud=");
        sb.append(this.hasReportedFraud);
        sb.append(", canQuarantine=");
        sb.append(this.canQuarantine);
        sb.append(")");
        return sb.toString();
    }
}
