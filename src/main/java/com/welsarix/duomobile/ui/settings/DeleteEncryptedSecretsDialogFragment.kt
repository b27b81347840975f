/*
 * Confirms deletion of encrypted secrets and, once confirmed, deletes them before finishing the
 * dismissal. The positive button only sets a flag. onDismiss reads it and either dismisses at
 * once, or runs the view model's deleteSecrets on the IO dispatcher and then completes the
 * dismissal on the main thread through the companion helper.
 */
package com.welsarix.duomobile.ui.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import app.settings.SecretsCleanupViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteEncryptedSecretsDialogFragment(
    shouldDeleteSecrets: Boolean = false,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseDialogFragment(
    DIALOG_SCREEN_NAME,
    "delete",
    "cancel",
) {
    /**
     * Read only in onDismiss, so the view model and its repositories are obtained only when
     * deletion goes ahead.
     */
    val viewModelDelegate: Lazy<SecretsCleanupViewModel> = viewModels {
        viewModelFactory {
            initializer {
                val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                SecretsCleanupViewModel(appComponent.accountsRepository, appComponent.encryptedAccountStore)
            }
        }
    }

    /**
     * Only the positive button sets this. When the fragment is built with true, any dismissal
     * deletes the secrets, including cancel.
     */
    private var shouldDeleteSecrets = shouldDeleteSecrets

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, and it comes from createDialog, so the cast to
        // AlertDialog holds.
        val alertDialog = dialog!! as AlertDialog
        val positiveTextColor = requireContext().getColor(R.color.red_deny)
        // super.onStart shows the dialog, and AlertDialog creates its buttons only then, so this
        // lookup must come after it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveTextColor)
    }

    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.encrypted_password_confirmation_title)
            .setMessage(R.string.encrypted_password_confirmation_body)
        builder.setPositiveButton(R.string.delete_account_menu_item) { _: DialogInterface, _: Int ->
            run {
                shouldDeleteSecrets = true
            }
        }
        builder.setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (shouldDeleteSecrets) {
            val viewModel = viewModelDelegate.value
            // Runs in the view model's scope, so the work ends if that view model is cleared. The
            // base dismissal waits until deleteSecrets returns.
            viewModel.viewModelScope.launch(ioDispatcher) {
                viewModel.deleteSecrets()
                withContext(Dispatchers.Main) {
                    dismissFromDialog(this@DeleteEncryptedSecretsDialogFragment, dialog)
                }
            }
        } else {
            super.onDismiss(dialog)
        }
    }

    companion object {
        private const val DIALOG_SCREEN_NAME = "confirm.delete.encrypted_secrets"

        /** Completes the dismissal that onDismiss held back while the secrets were deleted. */
        @JvmStatic
        fun dismissFromDialog(fragment: DeleteEncryptedSecretsDialogFragment, dialog: DialogInterface) {
            fragment.superOnDismiss(dialog)
        }
    }

    /**
     * Lets the coroutine in onDismiss reach the base onDismiss, which this class's override would
     * otherwise shadow.
     */
    private fun superOnDismiss(dialog: DialogInterface) = super.onDismiss(dialog)
}
