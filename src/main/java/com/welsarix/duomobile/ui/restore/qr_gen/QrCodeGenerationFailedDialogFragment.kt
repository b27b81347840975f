package com.welsarix.duomobile.ui.restore.qr_gen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AlertDialogBuilder
import unnamed.AppAlertDialog
import unnamed.DismissableFragmentBase
import unnamed.FragmentHelpers
import unnamed.QrCodeViewModel
import unnamed.ScreenLabelType

class QrCodeGenerationFailedDialogFragment : DismissableFragmentBase(2) {
    /**
     * Activity-scoped, so this dialog shares the QrCodeViewModel used by the other QR code
     * screens.
     */
    private val qrCodeViewModel by viewModels<QrCodeViewModel>(
        ownerProducer = { requireActivity() }
    )

    override val screenLabel: ScreenLabelType
        get() = ScreenLabel.IR_QRCODE_FAILURE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentHelpers.withCreatedLifecycleScope(this, qrCodeViewModel)
    }

    override fun onCreateDialog(builder: AlertDialogBuilder): AppAlertDialog =
        builder.apply {
            setTitle(R.string.duo_restore_ir_loading_qr_code_error_title)
            setMessage(R.string.duo_restore_ir_loading_qr_code_error_body)
            // OK only dismisses; no tracking or navigation is triggered from this button.
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        }.create()
}
