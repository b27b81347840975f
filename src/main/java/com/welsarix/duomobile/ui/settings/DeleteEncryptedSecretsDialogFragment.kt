package com.welsarix.duomobile.ui.settings

import android.content.DialogInterface
import com.welsarix.duomobile.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlertDialogBuilder
import unnamed.AnalyticsSource
import unnamed.AppAlertDialog
import unnamed.ConfirmDialogFragment
import unnamed.DialogAction
import unnamed.DialogStateHolder
import unnamed.EventData

/**
 * Confirms deletion of encrypted secrets. The deletion itself runs only when the dialog is
 * dismissed after the positive button was chosen.
 */
internal class DeleteEncryptedSecretsDialogFragment(
    shouldDeleteSecrets: Boolean = false,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ConfirmDialogFragment(
    screenName = DIALOG_SCREEN_NAME,
    positiveOnClick = "delete",
    negativeOnClick = "cancel",
), AnalyticsSource {
    private val dialogActionHolder = DialogStateHolder(DialogAction::class.java)

    /**
     * Set only by the positive button and read in onDismiss.
     */
    private var shouldDeleteSecrets = shouldDeleteSecrets

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, and it comes from buildDialog, so the cast to
        // AppAlertDialog holds.
        val alertDialog = dialog!! as AppAlertDialog
        val positiveTextColor = requireContext().getColor(R.color.red_deny)
        alertDialog.controller.positiveButton.setTextColor(positiveTextColor)
    }

    override fun logEvent(event: EventData) {
        dialogActionHolder.log(event)
    }

    override fun analyticsClass(): Class<*> {
        return dialogActionHolder.type
    }

    override fun buildDialog(builder: AlertDialogBuilder): AppAlertDialog {
        builder.setTitle(R.string.encrypted_password_confirmation_title)
            .setMessage(R.string.encrypted_password_confirmation_body)
            .setPositiveButton(R.string.delete_account_menu_item) { _: DialogInterface, _: Int ->
                run {
                    shouldDeleteSecrets = true
                }
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // On delete, dismissal waits until the deletion on ioDispatcher has finished, then
        // completes on the main thread. On cancel it completes at once.
        if (shouldDeleteSecrets) {
            dialogActionHolder.get().coroutineScope.launch(ioDispatcher) {
                dialogActionHolder.get().deleteEncryptedSecrets()
                withContext(Dispatchers.Main) {
                    super.onDismiss(dialog)
                }
            }
        } else {
            super.onDismiss(dialog)
        }
    }

    companion object {
        private const val DIALOG_SCREEN_NAME = "confirm.delete.encrypted_secrets"
    }
}
