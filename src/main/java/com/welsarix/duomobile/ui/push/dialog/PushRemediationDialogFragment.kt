package com.welsarix.duomobile.ui.push.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import unnamed.AlertDialogBuilder
import unnamed.DefaultDismissTarget
import unnamed.DialogClickListener
import unnamed.DialogParams
import unnamed.DismissState
import unnamed.DismissStateValue
import unnamed.DismissibleDialogFragment
import unnamed.PushRemediationDialogFragmentArgs
import unnamed.ViewModelDelegate
import unnamed.ViewModelStoreProvider

/**
 * Displays an alert dialog with the remediation title and message passed to this fragment.
 */
class PushRemediationDialogFragment :
    DismissibleDialogFragment(3, null) {
    /**
     * Title and message are read from PushRemediationDialogFragmentArgs through this delegate;
     * each read casts and throws if the value is any other type.
     */
    val remediationViewModel =
        ViewModelDelegate(PushRemediationDialogFragmentArgs::class, ViewModelStoreProvider(this, 12), 1)

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertDialogBuilder(requireActivity())
        val title = (remediationViewModel.value as PushRemediationDialogFragmentArgs).remediationErrorTitle
        val params = alertBuilder.params as DialogParams
        params.title = title
        params.message = (remediationViewModel.value as PushRemediationDialogFragmentArgs).remediationErrorMessage
        // OK is the only button; no help action is offered here, unlike the response-error dialog.
        alertBuilder.setPositiveButton(android.R.string.ok, DialogClickListener(9))

        return alertBuilder.create()
    }

    override fun getDismissState(): DismissState = DismissStateValue(DefaultDismissTarget)
}
