package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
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
 * Every parameter has a default, so the no-argument constructor Android needs still exists. A
 * non-null producer replaces the fragment's own factory producer. The last enrollment screen: the
 * account is set up, and its button goes to the account list.
 */
class EnrollmentAllSetFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : BackHandlingFragment(), ScreenTrackable {
    /**
     * If viewModelProviderFactory is null, the fragment's default factory is used.
     */
    private val viewModelLazy = viewModels<EnrollmentPracticeViewModel2>(
        factoryProducer = viewModelProviderFactory
    )

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Each call to onCreateView builds a new ComposeView, so the content is set again whenever
        // the view is recreated.
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.enrollment_all_set_title),
                description = stringResource(R.string.enrollment_all_set_description),
                image = { LottieAnimation(R.raw.practice_success) },
            ) {
                EnrollmentButton(stringResource(R.string.enrollment_all_set_button), ::onDoneClick)
            }
        }
        return view
    }

    private fun onDoneClick() {
        presenter.trackButtonClick(presenter, "done", emptyMap())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ALL_SET

    /**
     * This and viewModel return the same instance.
     */
    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: EnrollmentPracticeViewModel2
        get() = viewModelLazy.value

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
