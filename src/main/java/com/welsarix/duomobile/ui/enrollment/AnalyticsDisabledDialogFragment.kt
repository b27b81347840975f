/*
 * Shows an alert with a title, a message and an OK button. When the dialog is dismissed, it stores
 * true under "analytics_dialog_dismissed" in the saved state of the previous back-stack entry,
 * where the screen beneath can read it.
 */
package com.welsarix.duomobile.ui.enrollment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.welsarix.duomobile.R

class AnalyticsDisabledDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.analytics_disabled_dialog_title)
            .setMessage(R.string.analytics_disabled_dialog_message)
            .setPositiveButton(R.string.dialog_OK, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the disclosure screen (the entry below this dialog) know the dialog has been closed
        findNavController().previousBackStackEntry?.savedStateHandle?.set("analytics_dialog_dismissed", true)
    }
}
