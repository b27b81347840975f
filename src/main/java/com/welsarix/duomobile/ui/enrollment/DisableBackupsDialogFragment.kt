package com.welsarix.duomobile.ui.enrollment

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R

/**
 * Confirms not backing up during enrollment: disable turns Duo Restore backups off and goes to
 * the account list; back only closes the dialog.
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
        builder.setPositiveButton(R.string.disable_backups_dialog_positive_button) { _, _ ->
            (requireActivity().application as DuoMobileApplication).appComponent.backupSettings.setBackupEnabled(false)
            findNavController().navigate(ActionNavToAccounts(null, false))
        }
        builder.setNegativeButton(R.string.disable_backups_dialog_negative_button) { dialog, _ -> dialog.dismiss() }
        return builder.create()
    }
}
