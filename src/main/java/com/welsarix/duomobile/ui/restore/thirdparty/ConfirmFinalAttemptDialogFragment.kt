package com.welsarix.duomobile.ui.restore.thirdparty

import com.welsarix.duomobile.R
import unnamed.AlertDialogBuilder
import unnamed.AppAlertDialog
import unnamed.ConfirmDialogBase

class ConfirmFinalAttemptDialogFragment :
    ConfirmDialogBase("restore.3pr.confirm_last_attempt", "submit", "cancel") {

    override fun onCreateDialog(
        builder: AlertDialogBuilder
    ): AppAlertDialog = builder.apply {
        setTitle(R.string.third_party_backup_confirm_last_attempt_title)
        setMessage(R.string.third_party_backup_confirm_last_attempt_text)
        // Submit only records the click; cancel both tracks and dismisses explicitly.
        setPositiveButton(R.string.third_party_backup_confirm_submit_button_text) { _, _ ->
            trackOkClick()
        }
        setNegativeButton(R.string.cancel) { _, _ ->
            trackCancelClick()
            dismiss()
        }
    }.create()
}
