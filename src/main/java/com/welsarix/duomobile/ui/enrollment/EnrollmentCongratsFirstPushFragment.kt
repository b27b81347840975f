package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsLabel
import unnamed.AnalyticsStateHolder
import unnamed.ComposableContent
import unnamed.ComposeViewDefaults
import unnamed.ComposeViewSetup
import unnamed.CongratsFirstPushContent
import unnamed.CongratsFirstPushViewModel
import unnamed.CongratsViewModelInitializer
import unnamed.ContainerFlowCompleter
import unnamed.IndexedAction
import unnamed.LazyValue
import unnamed.TrackedScreen
import unnamed.UnaryFunction

/**
 * Composes the first push congratulations screen.
 */
class EnrollmentCongratsFirstPushFragment(
    val viewModelSource: UnaryFunction = IndexedAction(8),
    val containerFlowCompleter: ContainerFlowCompleter = ContainerFlowCompleter(),
) : Fragment(), TrackedScreen {
    /**
     * The holder builds its value lazily. getStateHolder casts that value to
     * CongratsFirstPushViewModel, so the initializer must produce that type or the cast throws.
     */
    val viewModelHolder = LazyValue(CongratsViewModelInitializer(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new ComposeView is built on every onCreateView, and its content is set before it is
        // returned.
        val view = ComposeView(requireContext())
        ComposeViewSetup.setContent(
            view,
            ComposeViewDefaults.STRATEGY,
            ComposableContent(CongratsFirstPushContent(this, 0), true, 433592880)
        )
        return view
    }

    /**
     * The label is fixed and does not depend on view model state.
     */
    override fun screenLabel(): AnalyticsLabel =
        ScreenLabel.FIRST_PUSH

    override fun getStateHolder(): AnalyticsStateHolder =
        viewModelHolder.value as CongratsFirstPushViewModel
}
