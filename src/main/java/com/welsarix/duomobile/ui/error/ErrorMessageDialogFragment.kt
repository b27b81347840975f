package com.welsarix.duomobile.ui.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import unnamed.DialogAction
import unnamed.DialogBuilder
import unnamed.DialogParams
import unnamed.DismissableFragment
import unnamed.ErrorArgs
import unnamed.ErrorResult
import unnamed.EventData
import unnamed.LazyViewModel
import unnamed.NoArgSupplier
import unnamed.ResultBridge
import unnamed.ResultListener
import unnamed.Telemetry

/**
 * Error dialog with an OK button and a negative button, built from the view model's title, message
 * and negative button text. Results it receives are forwarded through resultBridge.
 */
class ErrorMessageDialogFragment() : DismissableFragment(), ResultListener {
    val resultBridge = ResultBridge(ErrorResult::class.java)
    val viewModel by LazyViewModel(ErrorArgs::class, NoArgSupplier(this, 22), 1)

    override fun onResult(event: EventData) {
        resultBridge.post(event)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = DialogBuilder(requireActivity())
        val title = viewModel.title
        val params = dialogBuilder.params as DialogParams
        params.title = title
        params.message = viewModel.message
        dialogBuilder.setPositiveButton(com.welsarix.duomobile.R.string.dialog_OK, DialogAction(this, 0))
        val negativeButtonText = viewModel.negativeButtonText
        val negativeButtonListener = DialogAction(this, 1)
        // The negative button text and listener are set on params directly, unlike the positive
        // button, which goes through the builder.
        params.negativeButtonText = negativeButtonText
        params.negativeButtonListener = negativeButtonListener
        return dialogBuilder.create()
    }

    /**
     * Taken from the bridge so the declared result type always matches what resultBridge posts.
     */
    override fun getResultType(): Class<*> = resultBridge.type

    override fun onDismiss(dialog: DialogInterface) {
        // Records the dismissal before the base class handles it.
        Telemetry.setResult(this, "error_dismissed", true)
        super.onDismiss(dialog)
    }
}
