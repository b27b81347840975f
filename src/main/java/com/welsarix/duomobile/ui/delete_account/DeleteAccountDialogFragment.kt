/*
 * Shows an alert dialog that asks the user to confirm deleting an account. The navigation
 * arguments are copied into a view model that is held by ViewModelHolder and bound through the
 * ViewModelHost methods. Confirming writes the account's pkey into the saved state of the previous
 * back stack entry, and cancelling only closes the dialog.
 */
package com.welsarix.duomobile.ui.delete_account

import android.app.Dialog
import android.os.Bundle
import com.welsarix.duomobile.R
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.ui.dialog.DeleteAccountArgsViewModel
import app.ui.dialog.DeleteAccountDialogArgs

/**
 * Dialog to confirm the deletion of an account.
 */
class DeleteAccountDialogFragment :
    DialogFragment(), ViewModelHost {

    /**
     * onCreateDialog reads argsProvider.viewModel, so a view model must already be bound when the
     * dialog is created.
     */
    val argsProvider =
        ViewModelHolder(DeleteAccountArgsViewModel::class.java)

    private val args: DeleteAccountDialogArgs by navArgs()

    override fun bindViewModel(vm: ViewModel) {
        argsProvider.bindViewModel(vm)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (argsProvider.viewModel as DeleteAccountArgsViewModel).args = args
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.delete_account_dialog_title)

            setMessage(
                if ((argsProvider.viewModel as DeleteAccountArgsViewModel).args.isDuoAccount)
                    R.string.delete_duo_account_dialog_desc else
                    R.string.delete_non_duo_account_dialog_desc
            )

            setPositiveButton(
                R.string.delete_account_dialog_positive_button,
            ) { dialog, _ ->
                NavHostFragment.findNavController(this@DeleteAccountDialogFragment).previousBackStackEntry
                    ?.savedStateHandle?.set("ACCOUNT_DELETED_PKEY_CONFIRMATION", args.pkey)
                dialog.dismiss()
            }
            setNegativeButton(R.string.delete_account_dialog_negative_button) { dialog, _ -> dialog.dismiss() }
        }.create()
    }

    /**
     * Reports the class that was given to ViewModelHolder when it was constructed.
     */
    override fun getViewModelClass(): Class<*> = argsProvider.viewModelClass
}
