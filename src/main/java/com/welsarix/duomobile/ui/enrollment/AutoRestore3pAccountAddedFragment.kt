package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsEventSource
import unnamed.AnalyticsLabel
import unnamed.AnalyticsScreen
import unnamed.AutoRestore3pAccountAddedContent
import unnamed.AutoRestore3pAccountAddedViewModel
import unnamed.ComposableContent
import unnamed.ComposeViewContent
import unnamed.DefaultComposeStrategy
import unnamed.DefaultExtrasProducer
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ScreenViewModel
import unnamed.ViewModelFragment

/**
 * The UI is built with Compose inside a ComposeView, not an inflated layout, and analytics and
 * screen state come from one view model.
 */
class AutoRestore3pAccountAddedFragment : ViewModelFragment(0), AnalyticsScreen {
    private val viewModelLazy = LazyViewModel(
        AutoRestore3pAccountAddedViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        FragmentProducer(1, this),
        DefaultExtrasProducer
    )

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Each call to onCreateView builds a new ComposeView, so the content is set again whenever
        // the view is recreated.
        val view = ComposeView(requireContext())
        val content = ComposableContent(AutoRestore3pAccountAddedContent(this, 0), true, 318367664)
        ComposeViewContent.setContent(view, DefaultComposeStrategy, content)
        return view
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.AUTO_RESTORE_3P_ACCOUNT_ADDED

    /**
     * Both getters return the same lazily created instance, so it is created on the first read of
     * either one.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModelLazy.value

    override val viewModel: ScreenViewModel
        get() = viewModelLazy.value
}
