/*
 * Builds a yes/no confirmation dialog and passes confirm.delete.all.backup, delete and cancel to
 * BaseDialogFragment. Both of its buttons hand the choice to DisableDuoRestoreClickListener.
 */
package com.welsarix.duomobile.ui.restore

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import restore.DisableDuoRestoreClickListener

internal class DisableDuoRestoreDialogFragment : BaseDialogFragment("confirm.delete.all.backup", "delete", "cancel") {
    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.disable_backup_restore_dialog_title)
        builder.setMessage(R.string.disable_backup_restore_dialog_msg)
        // Both buttons use DisableDuoRestoreClickListener and differ only in the second argument:
        // 0 for the first button, 1 for the second.
        builder.setPositiveButton(R.string.yes, DisableDuoRestoreClickListener(this, 0))
        builder.setNegativeButton(R.string.no, DisableDuoRestoreClickListener(this, 1))
        return builder.create()
    }

    companion object {
        /**
         * DEFAULT_INDEX has the same value as the index given to the yes button's listener.
         */
        const val DEFAULT_INDEX = 0
    }
}
