/*
 * Builds a two-button alert whose positive and negative buttons both use FinalAttemptClickListener
 * bound to this fragment, told apart by the second argument: 0 for submit and 1 for cancel.
 */
package com.welsarix.duomobile.ui.restore.thirdparty

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import app.restore.thirdparty.FinalAttemptClickListener
import com.welsarix.duomobile.R

/**
 * Asks before the last allowed recovery password attempt; the answer goes back to the password
 * screen under "should_make_last_pwd_attempt".
 */
class ConfirmFinalAttemptDialogFragment :
    BaseDialogFragment("restore.3pr.confirm_last_attempt", "submit", "cancel") {
    override fun createDialog(builder: AlertBuilder): AlertDialog = builder.apply {
        setTitle(R.string.third_party_backup_confirm_last_attempt_title)
        setMessage(R.string.third_party_backup_confirm_last_attempt_text)
        setPositiveButton(R.string.third_party_backup_confirm_submit_button_text, FinalAttemptClickListener(this@ConfirmFinalAttemptDialogFragment, 0))
        setNegativeButton(R.string.cancel, FinalAttemptClickListener(this@ConfirmFinalAttemptDialogFragment, 1))
    }.create()

    companion object {
        // A constant 0, kept on the companion for callers that need this dialog's request code.
        const val REQUEST_CODE = 0
    }
}
