package com.welsarix.duomobile.ui.enrollment

import android.content.DialogInterface
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AlertDialogBuilder
import unnamed.AnalyticsLabel
import unnamed.AppAlertDialog
import unnamed.DialogButtonListener
import unnamed.LabeledAlertDialogFragment
import unnamed.NavResults

/**
 * Every constructor argument passed to the base class is null, and the label below is the only
 * screen-specific analytics setting.
 */
class AnalyticsDisabledAlertDialogFragmentLabeled : LabeledAlertDialogFragment(null, null) {
    override val screenLabel: AnalyticsLabel = ScreenLabel.ANALYTICS_DISABLED

    override fun buildDialog(builder: AlertDialogBuilder): AppAlertDialog {
        builder.setTitle(R.string.analytics_disabled_dialog_title)
        builder.setMessage(R.string.analytics_disabled_dialog_message)
        builder.setPositiveButton(R.string.dialog_OK, DialogButtonListener(0))
        return builder.create()
    }

    /**
     * The result key must match the one AnalyticsDisclosureFragment observes; if the two differ,
     * the notification is lost without any error.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Lets the disclosure screen know the dialog has been closed
        NavResults.setResult(this, "analytics_dialog_dismissed", true)
    }
}
