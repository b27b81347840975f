package com.welsarix.duomobile.ui.push.dialog

import com.welsarix.duomobile.R

/**
 * A dialog that displays a message alerting the user that the push request does not match any
 * current transactions.
 */
class PushNotFoundDialogFragment :
    BaseMessageDialogFragment(
        R.string.push_not_found_dialog_title,
        R.string.push_not_found_dialog_message,
    ) {

    /**
     * Always the default target, unlike the response-error dialog, which picks one by error type.
     */
    override fun getDismissState(): DismissState = DismissStateValue(DefaultDismissTarget)
}
