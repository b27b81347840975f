/*
 * Shows an alert dialog with one OK button, whose title and message come from resource ids in the
 * navigation arguments. On any dismissal it posts an "error_dismissed" result of true before the
 * base dismiss handling runs.
 */
package com.welsarix.duomobile.ui.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.error.SimpleErrorDialogArgs
import app.tags.CoroutineBuildersKt

class SimpleErrorDialogFragment : DialogFragment() {
    val viewModel by navArgs<SimpleErrorDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        dialogBuilder.setTitle(viewModel.titleId)
        dialogBuilder.setMessage(viewModel.messageId)
        // Dismissing here goes through onDismiss, so tapping OK and cancelling the dialog report
        // the same result.
        dialogBuilder.setPositiveButton(com.welsarix.duomobile.R.string.dialog_OK) { dialog, _ ->
            dialog.dismiss()
        }
        return dialogBuilder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        CoroutineBuildersKt.setNavResult(this, "error_dismissed", true)
        super.onDismiss(dialog)
    }
}
