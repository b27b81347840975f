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
import unnamed.AutoRestoreNoPasscodeContent
import unnamed.AutoRestoreSetupViewModel
import unnamed.ComposableContent
import unnamed.ComposeViewContent
import unnamed.DefaultComposeStrategy
import unnamed.EnrollmentAutoRestoreNoPasscodeFragmentArgs
import unnamed.FragmentExtrasProducer
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ViewModelFragment

/**
 * This shares the AutoRestoreSetupViewModel class with EnrollmentAutoRestoreNoBackupFragment. Its
 * creation extras come from FragmentExtrasProducer instead of DefaultExtrasProducer.
 */
class EnrollmentAutoRestoreNoPasscodeFragment : ViewModelFragment(0), AnalyticsScreen {
    private val args = ArgsLazy(EnrollmentAutoRestoreNoPasscodeFragmentArgs::class, ProducerLambda(this, 16), 1)
    private val viewModelLazy = LazyViewModel(
        AutoRestoreSetupViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        FragmentProducer(1, this),
        FragmentExtrasProducer(this, 19)
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val content = ComposableContent(AutoRestoreNoPasscodeContent(this, 0), true, 1149737040)
        ComposeViewContent.setContent(view, DefaultComposeStrategy, content)
        return view
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.AUTO_RESTORE_ENABLE_PASSCODE

    /**
     * This returns the narrowed viewModel, so analytics and screen state use one instance.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModel

    /**
     * The override narrows the type to AutoRestoreSetupViewModel, so callers need no cast.
     */
    override val viewModel: AutoRestoreSetupViewModel
        get() = viewModelLazy.value
}
