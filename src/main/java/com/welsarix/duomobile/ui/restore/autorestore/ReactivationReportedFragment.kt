/*
 * Shows a Compose step screen with a title, a description, an illustration and a single button.
 * The button logs an "ok" click and posts finishContainerFlow to the view model as an event.
 * Screen tracking and back presses also go through that view model.
 */
package com.welsarix.duomobile.ui.restore.autorestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.events.ReactivationReportedViewModel
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.base.BaseUiLambda
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen

/**
 * Restore screen shown once a reactivation has been reported: the other phone's restore is
 * revoked. Its button goes back to the account list.
 */
class ReactivationReportedFragment(
    viewModelInTests: Lazy<ReactivationReportedViewModel>? = null,
    val finishContainerFlow: (NavController) -> Unit = { navController -> BaseUiLambda.SET_NOTI_CONTAINER_GRAPH.invoke(navController) }
) : BackHandlingFragment(), ScreenTrackable {
    // Tests may inject a view model; otherwise it is created on demand.
    val viewModelLazy: Lazy<ReactivationReportedViewModel> = viewModelInTests ?: viewModels()

    // Each read goes through the lazy. The first read creates the view model with the default
    // factory, unless tests injected one.
    override val presenter: ReactivationReportedViewModel
        get() = viewModelLazy.value

    /**
     * This string is the key of the screen, so renaming it changes how the screen is identified.
     */
    val screenName: String = "reactivation.revoked.fraud"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // The composition lives as long as the fragment's view lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.reactivation_reported_title),
                description = stringResource(R.string.reactivation_reported_description),
                image = { Illustration(R.drawable.fraud_reported) },
            ) {
                // The button calls onOkClick through a function reference.
                EnrollmentButton(stringResource(R.string.reactivation_reported_button), ::onOkClick)
            }
        }
        return view
    }

    private fun onOkClick() {
        val viewModel = presenter
        viewModel.trackButtonClick(viewModel, "ok", emptyMap<String, String>())
        // The lambda is posted, not called here. By default it runs
        // BaseUiLambda.SET_NOTI_CONTAINER_GRAPH on whatever NavController it is given later.
        viewModel.postEvent(finishContainerFlow)
    }

    // Wraps screenName in a FirebaseOnlyLabel.
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    // The view model also serves as this screen's tracker.
    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        // Back handling is left to the view model.
        presenter.onBackPressed()
    }
}
