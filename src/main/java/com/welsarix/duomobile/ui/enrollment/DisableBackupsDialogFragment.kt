package com.welsarix.duomobile.ui.enrollment

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import fragment.DisableBackupsClickListener
import fragment.DismissClickListener

/**
 * Confirms not backing up during enrollment: disable turns Duo Restore backups off and hands the
 * answer to the backup prompt, which leaves; back only closes the dialog.
 */
class DisableBackupsDialogFragment : BaseDialogFragment(
    "enrollment.third_party.disable_backup_dialog",
    "disable",
    "back"
) {
    override fun onStart() {
        super.onStart()
        val dialog = dialog as AlertDialog
        // Buttons exist only after super.onStart() has shown the dialog, so tinting must follow
        // it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(requireContext().getColor(R.color.red))
    }

    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.disable_backups_dialog_title)
        builder.setMessage(R.string.disable_backups_dialog_msg)
        // This is the button tinted red in onStart.
        builder.setPositiveButton(
            R.string.disable_backups_dialog_positive_button,
            DisableBackupsClickListener(this)
        )
        builder.setNegativeButton(
            R.string.disable_backups_dialog_negative_button,
            DismissClickListener()
        )

        return builder.create()
    }
}
