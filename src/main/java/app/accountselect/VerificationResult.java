/*
 * Pairs each verification outcome with its icon drawable: a check mark for PASSED and a warning
 * for FAILED.
 */
package app.accountselect;

import com.welsarix.duomobile.R;

public enum VerificationResult {
    PASSED(Integer.valueOf(R.drawable.ic_check)),
    FAILED(Integer.valueOf(R.drawable.ic_warning));

    public final Integer iconRes;

    VerificationResult(Integer iconRes) {
        this.iconRes = iconRes;
    }
}
