/*
 * Shows a one-button dialog saying the accounts could not be reconnected. The button only closes
 * the dialog, and onDismiss then sets error_skip_instant_restore_scan to true however the dialog
 * was closed.
 */
package com.welsarix.duomobile.ui.restore

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import results.FragmentResults

/**
 * Only the skip label is passed; the null matches the dialog having no negative button.
 */
internal class InstantRestoreNoAccountsRestoredDialogFragment : BaseDialogFragment("restore.ir.no_accounts_restored", "skip", null) {
    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.ir_reconnect_accounts_failed_title)
        builder.setMessage(R.string.ir_reconnect_accounts_failed_desc)
        builder.setPositiveButton(R.string.ir_bad_qr_positive_button, null)
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        FragmentResults.setResult(this, "error_skip_instant_restore_scan", true)
        super.onDismiss(dialog)
    }
}
