package com.welsarix.duomobile.ui.restore

import android.content.DialogInterface

import com.welsarix.duomobile.R
import unnamed.DialogButtonListener
import unnamed.TrackedDialogFragment
import unnamed.setNavResult
import unnamed.we
import unnamed.x94

/**
 * This dialog has a single button, so null is passed where a second tracking name would go.
 */
internal class InstantRestoreNoAccountsRestoredDialogFragment : TrackedDialogFragment("restore.ir.no_accounts_restored", "skip", null) {
    override fun buildDialog(builder: x94): we {
        builder.t(R.string.ir_reconnect_accounts_failed_title)
        builder.o(R.string.ir_reconnect_accounts_failed_desc)
        builder.q(R.string.ir_bad_qr_positive_button, DialogButtonListener(this, 7))
        return builder.i()
    }

    /**
     * Every dismissal, by the button or otherwise, sets "error_skip_instant_restore_scan" to true
     * before the base dismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setNavResult("error_skip_instant_restore_scan", true)
        super.onDismiss(dialog)
    }
}
