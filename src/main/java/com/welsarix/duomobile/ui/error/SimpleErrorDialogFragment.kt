package com.welsarix.duomobile.ui.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import unnamed.BundleArgumentsSupplier
import unnamed.DialogBuilder
import unnamed.DialogClickHandler
import unnamed.DismissableFragment
import unnamed.LazyViewModel
import unnamed.SimpleErrorDialogFragmentArgs
import unnamed.Telemetry

/**
 * Error dialog built from string resource ids in the bundle arguments, with only an OK button.
 */
class SimpleErrorDialogFragment : DismissableFragment() {
    val viewModel by LazyViewModel(SimpleErrorDialogFragmentArgs::class, BundleArgumentsSupplier(this, 1), 1)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = DialogBuilder(requireActivity())
        // titleId and messageId are resource ids, not text.
        dialogBuilder.setTitle(viewModel.titleId)
        dialogBuilder.setMessage(viewModel.messageId)
        dialogBuilder.setPositiveButton(
                com.welsarix.duomobile.R.string.dialog_OK, DialogClickHandler(this, 11))
        return dialogBuilder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Uses the same "error_dismissed" key as ErrorMessageDialogFragment.
        Telemetry.setResult(this, "error_dismissed", true)
        super.onDismiss(dialog)
    }
}
