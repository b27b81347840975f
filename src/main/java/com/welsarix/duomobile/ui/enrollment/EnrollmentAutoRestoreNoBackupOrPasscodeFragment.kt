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
import unnamed.ArgsLazy
import unnamed.AutoRestoreNoBackupOrPasscodeViewModel
import unnamed.ComposableContent
import unnamed.ComposeViewContent
import unnamed.DefaultComposeStrategy
import unnamed.EnrollmentAutoRestoreNoBackupOrPasscodeFragmentArgs
import unnamed.FragmentComposable
import unnamed.FragmentExtrasProducer
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ScreenViewModel
import unnamed.ViewModelFragment

/**
 * Unlike the single-case auto-restore screens, this one has its own view model class and exposes
 * it only as ScreenViewModel. Its creation extras come from FragmentExtrasProducer.
 */
class EnrollmentAutoRestoreNoBackupOrPasscodeFragment : ViewModelFragment(0), AnalyticsScreen {
    private val args = ArgsLazy(EnrollmentAutoRestoreNoBackupOrPasscodeFragmentArgs::class, ProducerLambda(this, 15), 1)
    private val viewModelLazy = LazyViewModel(
        AutoRestoreNoBackupOrPasscodeViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        FragmentProducer(1, this),
        FragmentExtrasProducer(this, 18)
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The content is built by FragmentComposable rather than a screen-named content class like
        // its sibling screens.
        val content = ComposableContent(FragmentComposable(this, 18), true, -1734376272)
        ComposeViewContent.setContent(view, DefaultComposeStrategy, content)
        return view
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.AUTO_RESTORE_DONE_BOTH

    /**
     * This and viewModel return the same lazily created instance.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModelLazy.value

    override val viewModel: ScreenViewModel
        get() = viewModelLazy.value
}
