package com.welsarix.duomobile.ui.push.dialog

import android.app.Dialog
import android.os.Bundle
import com.welsarix.duokit.model.HelpContent
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import com.welsarix.duomobile.ui.error.NoNetworkErrorMessage
import unnamed.AlertDialogBuilder
import unnamed.DefaultDismissTarget
import unnamed.DefaultFinishAction
import unnamed.DialogClickListener
import unnamed.DialogParams
import unnamed.DismissState
import unnamed.DismissStateValue
import unnamed.DismissibleDialogFragment
import unnamed.DispatchingSupplier
import unnamed.FinishAction
import unnamed.HelpClickListener
import unnamed.LazyValue
import unnamed.NoNetworkDismissTarget
import unnamed.ResponseViewModel
import unnamed.ViewModelDelegate
import unnamed.ViewModelStoreProvider

/**
 * Displays an error dialog when responding to an authentication request fails,
 * with an optional help button.
 */
class PushClientResponseErrorDialogFragment(
    finishPushOnDismissLambda: FinishAction = DefaultFinishAction(4),
) : DismissibleDialogFragment(2, finishPushOnDismissLambda) {

    val responseViewModel = ViewModelDelegate(ResponseViewModel::class, ViewModelStoreProvider(this, 11), 1)

    val errorMessage = LazyValue(DispatchingSupplier(this, 29))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertDialogBuilder(requireActivity())
        // Title, message and help content all come from the same lazily resolved errorMessage,
        // which must be a NavigatableErrorMessage or this cast throws.
        val title = (errorMessage.value as NavigatableErrorMessage).title
        val params = alertBuilder.params as DialogParams
        params.title = title
        params.message = (errorMessage.value as NavigatableErrorMessage).message
        alertBuilder.setPositiveButton(android.R.string.ok, DialogClickListener(8))
        val helpContent: HelpContent? = (errorMessage.value as NavigatableErrorMessage).helpContent
        // The neutral help button is added only when help content exists; otherwise OK is the only
        // button.
        if (helpContent != null) {
            val (helpLabel, helpLink) = helpContent
            val helpListener = HelpClickListener(this, helpLink, 2)
            params.neutralButtonText = helpLabel
            params.neutralButtonListener = helpListener
        }

        return alertBuilder.create()
    }

    override fun getDismissState(): DismissState {
        // A NoNetworkErrorMessage dismisses to NoNetworkDismissTarget; every other error uses the
        // default target.
        return DismissStateValue(
            if (errorMessage.value as NavigatableErrorMessage is NoNetworkErrorMessage) {
                NoNetworkDismissTarget
            } else {
                DefaultDismissTarget
            },
        )
    }
}
