package com.welsarix.duomobile.ui.push.dialog

import com.welsarix.duomobile.R

/**
 * A dialog fragment that alerts the user that their biometric authentication has failed.
 */
class FailedSecondAuthDialogFragment :
    BaseMessageDialogFragment(
        R.string.biometric_auth_failed_title,
        R.string.biometric_auth_failed_message,
    )
