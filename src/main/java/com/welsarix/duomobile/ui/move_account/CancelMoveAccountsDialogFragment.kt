package com.welsarix.duomobile.ui.move_account

import com.welsarix.duomobile.R
import unnamed.AlertDialogBuilder
import unnamed.AppAlertDialog
import unnamed.ButtonClickListener
import unnamed.DialogClickHandler
import unnamed.TrackedDialogFragment

/**
 * Confirmation shown before abandoning account reordering. The positive button proceeds with
 * discarding, and the negative button backs out.
 */
class CancelMoveAccountsDialogFragment : TrackedDialogFragment("accounts.move.discard", "discard", "stay_at_move") {

    override fun buildDialog(alertDialogBuilder: AlertDialogBuilder): AppAlertDialog = alertDialogBuilder.apply {
        setTitle(R.string.abandon_account_reordering_title)
        setMessage(R.string.abandon_account_reordering_message)
        setPositiveButton(
            R.string.abandon_account_reordering_proceed,
            DialogClickHandler(this@CancelMoveAccountsDialogFragment, 1)
        )
        setNegativeButton(R.string.abandon_account_reordering_back_out, ButtonClickListener(1))
    }.create()
}
