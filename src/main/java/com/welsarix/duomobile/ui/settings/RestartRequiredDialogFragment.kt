package com.welsarix.duomobile.ui.settings

import android.app.Dialog
import android.os.Bundle
import com.welsarix.duomobile.R
import unnamed.DismissableFragment
import unnamed.RestartDialogBuilder

/**
 * Tells the user an app restart is needed, using the analytics restart title and body strings.
 */
class RestartRequiredDialogFragment : DismissableFragment(){

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = RestartDialogBuilder(
            requireActivity(),
            R.string.dialog_analytics_app_restart_title,
            R.string.dialog_analytics_app_restart_body
        )

        return builder.create()
    }
}
