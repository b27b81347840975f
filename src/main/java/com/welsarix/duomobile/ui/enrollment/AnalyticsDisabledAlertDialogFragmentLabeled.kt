/*
 * Shows an alert that analytics is turned off, with a title, a message and one OK button that has
 * no listener. When the dialog is dismissed, it posts true under "analytics_dialog_dismissed"
 * after the base class has done its own dismiss handling.
 */
package com.welsarix.duomobile.ui.enrollment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import results.FragmentResults

class AnalyticsDisabledAlertDialogFragmentLabeled : BaseDialogFragment(null, null, null) {
    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ANALYTICS_DISABLED

    override fun createDialog(builder: AlertBuilder): AlertDialog {
        builder.setTitle(R.string.analytics_disabled_dialog_title)
        builder.setMessage(R.string.analytics_disabled_dialog_message)
        builder.setPositiveButton(R.string.dialog_OK, null)
        return builder.create()
    }

    /**
     * The key must match the one AnalyticsDisclosureFragment listens on.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Lets the disclosure screen know the dialog has been closed
        FragmentResults.setResult(this, "analytics_dialog_dismissed", true)
    }
}
