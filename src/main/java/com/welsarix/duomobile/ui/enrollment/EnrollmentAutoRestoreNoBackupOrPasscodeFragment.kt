/*
 * Builds a Compose step screen with the success animation and one button. The button shows the
 * generic continue label, logs a "done" click with no parameters and navigates to the account
 * list. A single DelegatingTracker view model, scoped to this fragment, is both the presenter and
 * the screen tracker, and it receives back presses.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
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
 * Auto restore is set up: both Android backup and the screen lock are on; done goes to the
 * account list.
 */
class EnrollmentAutoRestoreNoBackupOrPasscodeFragment : BackHandlingFragment(), ScreenTrackable {
    /**
     * The view model is created lazily and kept for this fragment across configuration changes.
     */
    private val viewModelLazy = viewModels<DelegatingTracker>()

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed together with the fragment's view lifecycle, not when the
        // view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.enrollment_autorestore_done_title),
                description = stringResource(R.string.enrollment_autorestore_done_body),
                image = { LottieAnimation(R.raw.practice_success) },
            ) {
                // The label comes from the shared continue string, while analytics records the
                // click as "done".
                EnrollmentButton(stringResource(R.string.continue_button_label), ::onDoneBothClicked)
            }
        }
        return view
    }

    private fun onDoneBothClicked() {
        // The click is logged first, then navigation runs, and each press does both.
        presenter.trackButtonClick(presenter, "done", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_DONE_BOTH

    /**
     * Reads the lazy holder directly, which gives the same instance that presenter returns.
     */
    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: DelegatingTracker
        get() = viewModelLazy.value

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
