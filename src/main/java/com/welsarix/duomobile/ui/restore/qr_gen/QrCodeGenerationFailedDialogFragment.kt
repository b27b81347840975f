/*
 * Builds a single-button alert from the error title and body strings.
 */
package com.welsarix.duomobile.ui.restore.qr_gen

import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import com.welsarix.duomobile.R

/** The instant-restore QR code could not be made. */
class QrCodeGenerationFailedDialogFragment : BaseDialogFragment("ir.qrcode.generationfailed", "ok") {
    override fun createDialog(builder: AlertBuilder): AlertDialog =
        builder.apply {
            setTitle(R.string.duo_restore_ir_loading_qr_code_error_title)
            setMessage(R.string.duo_restore_ir_loading_qr_code_error_body)
            // The OK button only dismisses the dialog and sets no result.
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        }.create()
}
