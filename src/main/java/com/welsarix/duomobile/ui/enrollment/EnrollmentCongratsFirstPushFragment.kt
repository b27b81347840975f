/*
 * Builds a Compose congratulations screen with a title, a description, a success animation and one
 * OK button. The view model factory and the ContainerFlowCompleter come in through the
 * constructor, and both have defaults. The view model is made through viewModels, so the
 * fragment's store keeps it. The OK handler, the screen tracker and back handling all share that
 * one instance. Tapping OK first records an "ok" click on the view model and then asks the
 * completer to finish the flow for this fragment.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentPracticeViewModel2
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ContainerFlowCompleter

/**
 * Composes the first push congratulations screen; OK ends the push flow it was shown in.
 */
class EnrollmentCongratsFirstPushFragment(
    val viewModelSource: (CreationExtras) -> EnrollmentPracticeViewModel2 = { EnrollmentPracticeViewModel2() },
    val containerFlowCompleter: ContainerFlowCompleter = ContainerFlowCompleter(),
) : Fragment(), ScreenTrackable {
    /**
     * The holder builds its value lazily, on the first read of either the content or the tracker,
     * from viewModelSource.
     */
    val viewModelHolder = viewModels<EnrollmentPracticeViewModel2> { viewModelFactory { initializer { viewModelSource(this) } } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view, and onCreateView builds a new one for each new view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.enrollment_congrats_title),
                description = stringResource(R.string.enrollment_congrats_description),
                image = { LottieAnimation(R.raw.practice_success) },
            ) {
                EnrollmentButton(stringResource(R.string.dialog_OK), ::onOkClick)
            }
        }
        return view
    }

    private fun onOkClick() {
        val viewModel = viewModelHolder.value
        // The view model is passed as its own tracker argument, with an empty map of extra values,
        // before the completer runs.
        viewModel.trackButtonClick(viewModel, "ok", emptyMap())
        // The completer is handed this fragment, so it works from this screen's place in the flow.
        containerFlowCompleter.complete(this)
    }

    override fun getScreenName(): AnalyticsLabel =
        ScreenLabel.FIRST_PUSH

    override fun getScreenTracker(): ScreenTracker =
        viewModelHolder.value

    override fun handleBackPressed() {
        viewModelHolder.value.onBackPressed()
    }
}
