package com.welsarix.duomobile.ui.push.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.error.ErrorMessageDialogArgs
import com.welsarix.duokit.model.HelpContent
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import com.welsarix.duomobile.ui.error.NoNetworkErrorMessage

/**
 * Displays an error dialog when responding to an authentication request fails,
 * with an optional help button.
 */
class PushClientResponseErrorDialogFragment(
    finishPushOnDismissLambda: FinishAction = DefaultFinishAction(4),
) : DismissibleDialogFragment(2, finishPushOnDismissLambda) {

    /** The error from the navigation arguments: title, message and the optional help link. */
    val errorMessage: Lazy<NavigatableErrorMessage> = lazy {
        val args = ErrorMessageDialogArgs.fromBundle(requireArguments())
        val help = if (args.linkLabel != null && args.linkAddress != null) HelpContent(args.linkLabel, args.linkAddress) else null
        NavigatableErrorMessage(args.title.orEmpty(), args.message.orEmpty(), help)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertDialog.Builder(requireActivity())
        // Title, message and help content all come from the same lazily resolved errorMessage.
        val title = errorMessage.value.title
        alertBuilder.setTitle(title)
        alertBuilder.setMessage(errorMessage.value.message)
        alertBuilder.setPositiveButton(android.R.string.ok, null)
        val helpContent: HelpContent? = errorMessage.value.helpContent
        // The neutral help button is added only when help content exists; otherwise OK is the only
        // button.
        if (helpContent != null) {
            val (helpLabel, helpLink) = helpContent
            alertBuilder.setNeutralButton(helpLabel) { _, _ ->
                (requireActivity().application as DuoMobileApplication).appComponent.appNavigator.openUrl(helpLink)
            }
        }

        return alertBuilder.create()
    }

    override fun getDismissState(): DismissState {
        // A NoNetworkErrorMessage dismisses to NoNetworkDismissTarget; every other error uses the
        // default target.
        return DismissStateValue(
            if (errorMessage.value is NoNetworkErrorMessage) {
                NoNetworkDismissTarget
            } else {
                DefaultDismissTarget
            },
        )
    }
}
