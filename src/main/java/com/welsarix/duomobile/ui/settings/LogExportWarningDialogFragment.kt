package com.welsarix.duomobile.ui.settings

import com.welsarix.duomobile.R
import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import results.FragmentResults

/**
 * Warns before exporting logs. Continue hands the settings screen the share-logs result, and
 * cancel only dismisses the dialog.
 */
class LogExportWarningDialogFragment : BaseDialogFragment(
    DIALOG_SCREEN_NAME,
    "continue",
    "cancel",
) {
    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.export_logs_warning_dialog_title)
            .setMessage(R.string.export_logs_warning_dialog_message)
            .setPositiveButton(R.string.export_logs_warning_dialog_positive_button) { _, _ ->
                // The settings screen shares the logs once it sees this result.
                FragmentResults.setResult(this, "share_diagnostic_logs", true)
            }
            .setNegativeButton(R.string.delete_third_party_backup_dialog_cancel_button) { _, _ -> }

        return builder.create()
    }

    companion object {
        private const val DIALOG_SCREEN_NAME = "settings.log_export_warning_dialog"
    }
}
