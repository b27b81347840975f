package com.welsarix.duomobile.ui.restore

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R
import results.FragmentResults

/**
 * This dialog has a single button, so null is passed where a second tracking name would go.
 */
internal class InstantRestoreNoAccountsRestoredDialogFragment : BaseDialogFragment("restore.ir.no_accounts_restored", "skip", null) {
    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.ir_reconnect_accounts_failed_title)
        builder.setMessage(R.string.ir_reconnect_accounts_failed_desc)
        // Skip tells the scanning screen to give up on instant restore.
        builder.setPositiveButton(R.string.ir_bad_qr_positive_button) { _, _ ->
            FragmentResults.setResult(this, "error_skip_instant_restore_scan", true)
        }
        return builder.create()
    }
}
