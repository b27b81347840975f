/*
 * Enumerates the profile variants of the biometrics security-checkup item. Each variant carries a
 * title, body and failure-message string resource plus the remediation that explains how to enable
 * biometrics.
 */
package unnamed;

import com.welsarix.duomobile.R;

import mitalin.MitaLinRemediation;

public enum BiometricEnrollmentType {
    PERSONAL_PROFILE(R.string.security_checkup_item_failing_biometrics,
            R.string.security_checkup_item_biometrics_body_fail, R.string.security_checkup_biometrics_failed_body,
            MitaLinRemediation.HOW_ENABLE_FINGERPRINT),
    /**
     * Both work-profile variants share all three strings and differ only in their remediation.
     */
    WORK_PROFILE_SAMSUNG(R.string.security_checkup_item_failing_biometrics_work_profile,
            R.string.security_checkup_item_biometrics_work_profile_body_fail,
            R.string.security_checkup_biometrics_work_profile_failed_body,
            MitaLinRemediation.HOW_ENABLE_WORK_PROFILE_BIOMETRICS_SAMSUNG),
    WORK_PROFILE_PIXEL_OR_OTHER(R.string.security_checkup_item_failing_biometrics_work_profile,
            R.string.security_checkup_item_biometrics_work_profile_body_fail,
            R.string.security_checkup_biometrics_work_profile_failed_body,
            MitaLinRemediation.HOW_ENABLE_WORK_PROFILE_BIOMETRICS_PIXEL_OR_OTHER);

    public final int bodyRes;
    public final int failureMessageRes;
    public final MitaLinRemediation howToEnable;
    public final int titleRes;

    /**
     * Parameters arrive as title, body, failure message, remediation, which is not the order in
     * which the fields are declared.
     */
    private BiometricEnrollmentType(int titleRes, int bodyRes, int failureMessageRes, MitaLinRemediation howToEnable) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.failureMessageRes = failureMessageRes;
        this.howToEnable = howToEnable;
    }
}
