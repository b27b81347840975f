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
import app.enrollment.EnrollmentPracticeViewModel2
import app.labels.AnalyticsLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * The last enrollment screen: the account is set up, and its button goes to the account list.
 */
class EnrollmentAllSetFragment : BackHandlingFragment(), ScreenTrackable {
    override val presenter: EnrollmentPracticeViewModel2 by viewModels()

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View =
        // Each call builds a new ComposeView, so the content is set again whenever the view is
        // recreated.
        composeView {
            StepScreen(
                title = stringResource(R.string.enrollment_all_set_title),
                description = stringResource(R.string.enrollment_all_set_description),
                image = { LottieAnimation(R.raw.practice_success) },
            ) {
                EnrollmentButton(stringResource(R.string.enrollment_all_set_button), ::onDoneClick)
            }
        }

    private fun onDoneClick() {
        presenter.trackButtonClick(presenter, "done", emptyMap())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ALL_SET

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}
