package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.enrollment.composeView
import restore.RestoreNavigationAction
import unnamed.DelegatingTracker

/**
 * How to show the instant restore QR code on the old phone; the button opens the scanner.
 */
internal class RestoreGoToOldPhoneFragment : BackHandlingFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            StepScreen(
                title = stringResource(R.string.restore_go_to_old_phone_title),
                description = stringResource(R.string.restore_go_to_old_phone_description),
                image = { Illustration(R.drawable.ill_old_phone) },
            ) {
                EnrollmentButton(stringResource(R.string.restore_go_to_old_phone_button), ::onScanClick)
            }
        }

    private fun onScanClick() {
        presenter.trackButtonClick(presenter, "scan_qr_code", emptyMap<String, String>())
        RestoreNavigationAction.SCAN_INSTANT_RESTORE.invoke(findNavController())
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("restore.ir.phone_yes")

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}
