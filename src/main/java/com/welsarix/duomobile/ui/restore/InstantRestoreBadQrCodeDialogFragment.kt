package com.welsarix.duomobile.ui.restore

import android.content.DialogInterface

import com.welsarix.duomobile.R
import unnamed.DialogButtonListener
import unnamed.StaticDialogButtonListener
import unnamed.TrackedDialogFragment
import unnamed.setNavResult
import unnamed.we
import unnamed.x94

internal class InstantRestoreBadQrCodeDialogFragment : TrackedDialogFragment("restore.ir.bad_qr_code", "skip", "try_again") {
    override fun buildDialog(builder: x94): we {
        builder.t(R.string.ir_wrong_qr_code_title)
        builder.o(R.string.ir_wrong_qr_code_desc)
        builder.q(R.string.ir_bad_qr_positive_button, DialogButtonListener(this, 6))
        builder.p(R.string.ir_bad_qr_negative_button, StaticDialogButtonListener(5))
        return builder.i()
    }

    /**
     * Sets "error_try_instant_restore_scan_again" to true on every dismissal, whichever way the
     * dialog closed, before the base class handles the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setNavResult("error_try_instant_restore_scan_again", true)
        super.onDismiss(dialog)
    }
}
