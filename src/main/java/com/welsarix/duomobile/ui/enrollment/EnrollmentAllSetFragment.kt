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
import unnamed.ComposableContent
import unnamed.ComposeViewContent
import unnamed.DefaultComposeStrategy
import unnamed.DefaultExtrasProducer
import unnamed.EnrollmentAllSetContent
import unnamed.EnrollmentAllSetViewModel
import unnamed.FactoryProducer
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ScreenViewModel
import unnamed.ViewModelFragment

/**
 * Every parameter has a default, so the no-argument constructor Android needs still exists. A
 * non-null producer replaces the fragment's own factory producer.
 */
class EnrollmentAllSetFragment(
    viewModelProviderFactory: FactoryProducer? = null
) : ViewModelFragment(0), AnalyticsScreen {
    /**
     * If viewModelProviderFactory is null, FragmentProducer(1, this) supplies the factory.
     */
    private val viewModelLazy = LazyViewModel(
        EnrollmentAllSetViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        viewModelProviderFactory ?: FragmentProducer(1, this),
        DefaultExtrasProducer
    )

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Each call to onCreateView builds a new ComposeView, so the content is set again whenever
        // the view is recreated.
        val view = ComposeView(requireContext())
        val content = ComposableContent(EnrollmentAllSetContent(this, 0), true, 1347883964)
        ComposeViewContent.setContent(view, DefaultComposeStrategy, content)
        return view
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.ALL_SET

    /**
     * This and viewModel return the same instance.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModelLazy.value

    override val viewModel: ScreenViewModel
        get() = viewModelLazy.value
}
