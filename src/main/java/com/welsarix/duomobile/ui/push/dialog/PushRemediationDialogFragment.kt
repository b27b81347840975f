package com.welsarix.duomobile.ui.push.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import unnamed.PushRemediationDialogFragmentArgs

/**
 * Displays an alert dialog with the remediation title and message passed to this fragment.
 */
class PushRemediationDialogFragment :
    DismissibleDialogFragment(3, null) {
    /**
     * Title and message are read from PushRemediationDialogFragmentArgs on first use.
     */
    val remediationViewModel by navArgs<PushRemediationDialogFragmentArgs>()

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertDialog.Builder(requireActivity())
        val title = remediationViewModel.remediationErrorTitle
        alertBuilder.setTitle(title)
        alertBuilder.setMessage(remediationViewModel.remediationErrorMessage)
        // OK is the only button; no help action is offered here, unlike the response-error dialog.
        alertBuilder.setPositiveButton(android.R.string.ok, null)

        return alertBuilder.create()
    }

    override fun getDismissState(): DismissState = DismissStateValue(DefaultDismissTarget)
}
