package com.welsarix.duomobile.ui.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.error.ErrorDialogClickListener
import app.error.ErrorMessageDialogArgs
import app.error.ExternalLaunchViewModel
import app.tags.CoroutineBuildersKt
import com.welsarix.duomobile.DuoMobileApplication

/**
 * Error dialog with an OK button and, when the error has a link, a button that opens it; built
 * from the navigation arguments' title, message, link label and link address.
 */
class ErrorMessageDialogFragment : DialogFragment() {
    @JvmField
    val viewModel: NavArgsLazy<ErrorMessageDialogArgs> = navArgs()

    /** Opens the error's link in an outside activity. */
    @JvmField
    val errorViewModelHolder: Lazy<ExternalLaunchViewModel> = viewModels {
        viewModelFactory {
            initializer {
                ExternalLaunchViewModel((requireActivity().application as DuoMobileApplication).appComponent.appNavigator)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = viewModel.value
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        dialogBuilder.setTitle(args.title)
        dialogBuilder.setMessage(args.message)
        dialogBuilder.setPositiveButton(com.welsarix.duomobile.R.string.dialog_OK, ErrorDialogClickListener(this, 0))
        // The link button is shown only when the error has a link.
        if (args.linkAddress != null) {
            dialogBuilder.setNegativeButton(args.linkLabel, ErrorDialogClickListener(this, 1))
        }
        return dialogBuilder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Records the dismissal before the base class handles it.
        CoroutineBuildersKt.setNavResult(this, "error_dismissed", true)
        super.onDismiss(dialog)
    }
}
