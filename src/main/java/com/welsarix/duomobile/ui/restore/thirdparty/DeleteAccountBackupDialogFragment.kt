package com.welsarix.duomobile.ui.restore.thirdparty

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import results.FragmentResults

/**
 * Asks whether to delete the third-party backup when its password is forgotten; delete goes back
 * to the password screen under "should_delete_backup", which deletes it.
 */
class DeleteAccountBackupDialogFragment :
    BaseDialogFragment("restore.3pr.delete_existing", "delete", "cancel") {
    override fun createDialog(builder: AlertBuilder): AlertDialog =
        builder.apply {
            setTitle(R.string.delete_third_party_backup_during_flow_dialog_title)
            setMessage(R.string.delete_third_party_backup_during_flow_dialog_msg)
            setPositiveButton(
                R.string.delete_third_party_backup_during_flow_dialog_positive_button
            ) { _, _ -> FragmentResults.setResult(this@DeleteAccountBackupDialogFragment, "should_delete_backup", true) }
            setNegativeButton(
                R.string.delete_third_party_backup_during_flow_dialog_negative_button
            ) { dialog, _ -> dialog.dismiss() }
        }.create()
}
