package com.welsarix.duomobile.ui.delete_account

import android.app.Dialog
import android.os.Bundle
import com.welsarix.duomobile.R
import unnamed.DeleteAccountDialogFragmentArgs
import unnamed.DeleteAccountState
import unnamed.DialogBuilder
import unnamed.DialogClickHandler
import unnamed.DismissClickHandler
import unnamed.DismissableFragment
import unnamed.EventData
import unnamed.LazyViewModel
import unnamed.NavArgsProvider
import unnamed.NoArgSupplier
import unnamed.ProvidesNessie

/**
 * Dialog to confirm the deletion of an account.
 */
class DeleteAccountDialogFragment :
    DismissableFragment(), ProvidesNessie {

    val argsProvider =
        NavArgsProvider(DeleteAccountState::class.java)

    private val args: DeleteAccountDialogFragmentArgs by LazyViewModel(
        DeleteAccountDialogFragmentArgs::class,
        NoArgSupplier(this, 10),
        1
    )

    /**
     * Events are passed straight to argsProvider, which holds this dialog's state.
     */
    override fun attach(event: EventData) {
        argsProvider.attach(event)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments are stored in the provider state before the dialog is built, because the
        // message choice below reads them from there.
        argsProvider.state.args = args
        return DialogBuilder(requireContext()).apply {
            setTitle(R.string.delete_account_dialog_title)

            // Duo accounts and other accounts get different warning text.
            setMessage(
                if (argsProvider.state.args.isDuoAccount)
                    R.string.delete_duo_account_dialog_desc else
                    R.string.delete_non_duo_account_dialog_desc
            )

            setPositiveButton(
                R.string.delete_account_dialog_positive_button,
                DialogClickHandler(this@DeleteAccountDialogFragment, 4)
            )
            setNegativeButton(
                R.string.delete_account_dialog_negative_button,
                DismissClickHandler(3)
            )
        }.create()
    }

    /**
     * The state class comes from argsProvider, which was built with DeleteAccountState.
     */
    override val stateClass: Class<*>
        get() = argsProvider.stateClass
}
