package com.welsarix.duomobile.ui.enrollment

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
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import unnamed.DelegatingTracker

/**
 * A third-party account was added while auto restore is on: it is backed up with the phone's
 * Android backup; OK goes to the account list.
 */
class AutoRestore3pAccountAddedFragment : BackHandlingFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View =
        // Each call to onCreateView builds a new ComposeView, so the content is set again whenever
        // the view is recreated.
        composeView {
            StepScreen(
                title = stringResource(R.string.auto_restore_3p_account_added_title),
                description = stringResource(R.string.auto_restore_3p_account_added_body),
                image = { LottieAnimation(R.raw.linked) },
            ) {
                EnrollmentButton(stringResource(R.string.dialog_OK), ::onOkClick)
            }
        }

    private fun onOkClick() {
        presenter.trackButtonClick(presenter, "ok", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_3P_ACCOUNT_ADDED

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}
