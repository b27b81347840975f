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
 * The UI is built with Compose inside a ComposeView, not an inflated layout, and analytics and
 * screen state come from one view model. A third-party account was added while auto restore is
 * on: it is backed up with the phone's Android backup; OK goes to the account list.
 */
class AutoRestore3pAccountAddedFragment : BackHandlingFragment(), ScreenTrackable {
    private val viewModelLazy = viewModels<DelegatingTracker>()

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Each call to onCreateView builds a new ComposeView, so the content is set again whenever
        // the view is recreated.
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.auto_restore_3p_account_added_title),
                description = stringResource(R.string.auto_restore_3p_account_added_body),
                image = { LottieAnimation(R.raw.linked) },
            ) {
                EnrollmentButton(stringResource(R.string.dialog_OK), ::onOkClick)
            }
        }
        return view
    }

    private fun onOkClick() {
        presenter.trackButtonClick(presenter, "ok", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_3P_ACCOUNT_ADDED

    /**
     * Both getters return the same lazily created instance, so it is created on the first read of
     * either one.
     */
    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: DelegatingTracker
        get() = viewModelLazy.value

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
