/*
 * Builds a confirm/cancel dialog and passes confirm.delete.3pr.backup, disable and cancel to
 * BaseDialogFragment. Both buttons hand the choice to DisableThirdPartyRestoreClickListener, and
 * their labels come from the dialog's own confirm and cancel strings, not generic yes/no.
 */
package com.welsarix.duomobile.ui.restore

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import restore.DisableThirdPartyRestoreClickListener

internal class DisableThirdPartyRestoreDialogFragment : BaseDialogFragment("confirm.delete.3pr.backup", "disable", "cancel") {
    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.delete_third_party_backup_dialog_title)
        builder.setMessage(R.string.delete_third_party_backup_dialog_desc)
        // Both buttons use DisableThirdPartyRestoreClickListener and differ only in the second
        // argument: 0 for the first button, 1 for the second.
        builder.setPositiveButton(R.string.delete_third_party_backup_dialog_confirm_button, DisableThirdPartyRestoreClickListener(this, 0))
        builder.setNegativeButton(R.string.delete_third_party_backup_dialog_cancel_button, DisableThirdPartyRestoreClickListener(this, 1))
        return builder.create()
    }

    companion object {
        /**
         * DEFAULT_INDEX has the same value as the index given to the confirm button's listener.
         */
        const val DEFAULT_INDEX = 0
    }
}
