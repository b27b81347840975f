package com.welsarix.duomobile.ui.enrollment

import android.content.DialogInterface

import com.welsarix.duomobile.R

import dialog.AppDialog

import dialogactions.DialogClickActions

import results.FragmentResults

import screen.BaseDialogFragment
import screen.DialogBuilder

/**
 * Every dismissal, not only the OK button, ends in onDismiss, so the result below is posted
 * however the dialog is closed.
 */
class AnalyticsDisabledDialogFragment : BaseDialogFragment("enrollment.analytics.disabled", 6) {
    override fun buildDialog(builder: DialogBuilder): AppDialog {
        builder.setTitle(R.string.analytics_disabled_dialog_title)
        builder.setMessage(R.string.analytics_disabled_dialog_message)
        builder.setPositiveButton(R.string.dialog_OK, DialogClickActions(5))
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FragmentResults.setResult(this, "analytics_dialog_dismissed", true)
    }
}
