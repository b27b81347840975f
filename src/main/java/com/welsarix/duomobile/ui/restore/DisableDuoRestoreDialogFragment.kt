package com.welsarix.duomobile.ui.restore

import com.welsarix.duomobile.R
import unnamed.DisableDuoRestoreButtonListener
import unnamed.TrackedDialogFragment
import unnamed.we
import unnamed.x94

internal class DisableDuoRestoreDialogFragment : TrackedDialogFragment("confirm.delete.all.backup", "delete", "cancel") {
    override fun buildDialog(builder: x94): we {
        builder.t(R.string.disable_backup_restore_dialog_title)
        builder.o(R.string.disable_backup_restore_dialog_msg)
        // Both buttons use DisableDuoRestoreButtonListener and differ only in the second argument:
        // 0 for the first button, 1 for the second.
        builder.q(R.string.yes, DisableDuoRestoreButtonListener(this, 0))
        builder.p(R.string.no, DisableDuoRestoreButtonListener(this, 1))
        return builder.i()
    }
}
