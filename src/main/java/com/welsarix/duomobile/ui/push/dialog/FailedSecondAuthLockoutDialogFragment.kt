/*
 * Message dialog with the biometric lockout title and text that, once dismissed, posts a true
 * "FAILED_BIOMETRICS" result through FragmentResults for the caller.
 */
package com.welsarix.duomobile.ui.push.dialog

import android.content.DialogInterface
import com.welsarix.duomobile.R
import results.FragmentResults

class FailedSecondAuthLockoutDialogFragment : BaseMessageDialogFragment(
    R.string.biometric_auth_failed_lockout_title,
    R.string.biometric_auth_failed_lockout_message
) {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Report the failed biometric attempt back to the caller
        FragmentResults.setResult(this, "FAILED_BIOMETRICS", true)
    }
}
