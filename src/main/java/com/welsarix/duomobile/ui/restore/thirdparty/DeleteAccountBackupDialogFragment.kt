package com.welsarix.duomobile.ui.restore.thirdparty

import com.welsarix.duomobile.R
import unnamed.AlertDialogBuilder
import unnamed.AppAlertDialog
import unnamed.ConfirmDialogBase

class DeleteAccountBackupDialogFragment :
    ConfirmDialogBase("restore.3pr.delete_existing", "delete", "cancel") {

    override fun onCreateDialog(
        builder: AlertDialogBuilder
    ): AppAlertDialog =
        builder.apply {
            setTitle(R.string.delete_third_party_backup_during_flow_dialog_title)
            setMessage(R.string.delete_third_party_backup_during_flow_dialog_msg)

            // Delete only records the click; no deletion is performed in this dialog.
            setPositiveButton(
                R.string.delete_third_party_backup_during_flow_dialog_positive_button
            ) { _, _ -> trackOkClick() }

            // Cancel dismisses without tracking, unlike the cancel button in
            // ConfirmFinalAttemptDialogFragment.
            setNegativeButton(
                R.string.delete_third_party_backup_during_flow_dialog_negative_button
            ) { dialog, _ -> dialog.dismiss() }
        }.create()
}
