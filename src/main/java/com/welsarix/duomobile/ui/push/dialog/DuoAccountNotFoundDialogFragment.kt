package com.welsarix.duomobile.ui.push.dialog

import com.welsarix.duomobile.R

/**
 * A dialog that displays a message alerting the user that the account
 * associated with the transaction cannot be found in the app.
 */
class DuoAccountNotFoundDialogFragment :
    BaseMessageDialogFragment(
        R.string.duo_account_not_found_dialog_title,
        R.string.duo_account_not_found_dialog_message,
    ) {

    /**
     * Reports the default dismiss target on every dismissal, like the expired and not-found push
     * dialogs.
     */
    override fun getDismissState(): DismissState = DismissStateValue(DefaultDismissTarget)
}
