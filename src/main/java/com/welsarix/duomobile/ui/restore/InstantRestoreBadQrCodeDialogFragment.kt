package com.welsarix.duomobile.ui.restore

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import results.FragmentResults

internal class InstantRestoreBadQrCodeDialogFragment : BaseDialogFragment("restore.ir.bad_qr_code", "skip", "try_again") {
    private var skipChosen = false
    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.ir_wrong_qr_code_title)
        builder.setMessage(R.string.ir_wrong_qr_code_desc)
        // Skip tells the scanning screen to give up on instant restore; try again only closes
        // the dialog.
        builder.setPositiveButton(R.string.ir_bad_qr_positive_button) { _, _ ->
            skipChosen = true
            FragmentResults.setResult(this, "error_skip_instant_restore_scan", true)
        }
        builder.setNegativeButton(R.string.ir_bad_qr_negative_button, null)
        return builder.create()
    }

    /**
     * Sets "error_try_instant_restore_scan_again" to true on every dismissal except after skip,
     * before the base class handles the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!skipChosen) {
            FragmentResults.setResult(this, "error_try_instant_restore_scan_again", true)
        }
        super.onDismiss(dialog)
    }
}
