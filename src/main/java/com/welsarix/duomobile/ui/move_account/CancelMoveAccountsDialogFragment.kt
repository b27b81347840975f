/*
 * Confirmation dialog for leaving account reordering. The positive button navigates from the move
 * screen to the account list and then dismisses the dialog; the negative button only dismisses it,
 * so the user stays on the move screen.
 */
package com.welsarix.duomobile.ui.move_account

import android.os.Bundle
import com.welsarix.duomobile.R
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment

class CancelMoveAccountsDialogFragment : BaseDialogFragment("accounts.move.discard", "discard", "stay_at_move") {

    override fun createDialog(builder: AlertBuilder): AlertDialog = builder.apply {
        setTitle(R.string.abandon_account_reordering_title)
        setMessage(R.string.abandon_account_reordering_message)
        // The handler navigates with an empty Bundle and null NavOptions, so the action's settings
        // from the navigation graph apply unchanged.
        setPositiveButton(
            R.string.abandon_account_reordering_proceed,
        ) { dialog, _ ->
            NavHostFragment.findNavController(this@CancelMoveAccountsDialogFragment)
                .navigate(R.id.action_nav_move_accounts_to_nav_accounts, Bundle(), null)
            dialog.dismiss()
        }
        setNegativeButton(R.string.abandon_account_reordering_back_out) { dialog, _ -> dialog.dismiss() }
    }.create()
}
