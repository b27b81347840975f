package com.welsarix.duomobile.ui.push.dialog

import android.content.DialogInterface
import com.welsarix.duomobile.R
import results.FragmentResults

/**
 * A dialog fragment that alerts the user that they need to set up a secondary authentication method to approve an
 * offline push request.
 */
class OfflineFailedNoSecondAuthDialogFragment :
    BaseMessageDialogFragment(
        title = R.string.ERROR_AUTHENTICATION_RESTRICTED_TITLE,
        message = R.string.offline_no_secondary_auth_setup_message,
    ) {

    /**
     * Posts a true "FAILED_BIOMETRICS" result on every dismissal, after base handling runs,
     * however the dialog was closed.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        FragmentResults.setResult(this, "FAILED_BIOMETRICS", true)
    }
}
