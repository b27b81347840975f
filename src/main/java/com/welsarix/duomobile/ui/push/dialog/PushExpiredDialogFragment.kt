package com.welsarix.duomobile.ui.push.dialog

import com.welsarix.duomobile.R

/**
 * A dialog fragment that alerts the user that the push timed out and the transaction has expired.
 */
class PushExpiredDialogFragment :
    BaseMessageDialogFragment(
        R.string.authentication_timeout,
        R.string.authentication_timeout_desc,
    ) {

    /**
     * The dismiss state is a constant default target, whatever closed the dialog.
     */
    override fun getDismissState(): DismissState = DismissStateValue(DefaultDismissTarget)
}
