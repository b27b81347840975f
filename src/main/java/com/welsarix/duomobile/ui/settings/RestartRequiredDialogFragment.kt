/*
 * Shows a one-button dialog telling the user that the app must restart.
 */
package com.welsarix.duomobile.ui.settings

import android.app.Dialog
import android.os.Bundle
import com.welsarix.duomobile.R
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class RestartRequiredDialogFragment : DialogFragment(){

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null listener still closes the dialog, because AlertDialog dismisses itself after a
        // button click.
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_analytics_app_restart_title)
            .setMessage(R.string.dialog_analytics_app_restart_body)
            .setPositiveButton(R.string.dialog_OK, null)

        return builder.create()
    }
}
