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
import unnamed.AutoRestoreNoBackupContent
import unnamed.AutoRestoreSetupViewModel
import unnamed.ComposableContent
import unnamed.ComposeViewContent
import unnamed.DefaultComposeStrategy
import unnamed.EnrollmentAutoRestoreNoBackupFragmentArgs
import unnamed.FragmentExtrasProducer
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ViewModelFragment

/**
 * This uses the same view model class as EnrollmentAutoRestoreNoPasscodeFragment. Its creation
 * extras come from FragmentExtrasProducer instead of DefaultExtrasProducer.
 */
class EnrollmentAutoRestoreNoBackupFragment : ViewModelFragment(0), AnalyticsScreen {
    private val args = ArgsLazy(EnrollmentAutoRestoreNoBackupFragmentArgs::class, ProducerLambda(this, 14), 1)
    private val viewModelLazy = LazyViewModel(
        AutoRestoreSetupViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        FragmentProducer(1, this),
        FragmentExtrasProducer(this, 17)
    )

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val content = ComposableContent(AutoRestoreNoBackupContent(this, 0), true, 1426626192)
        ComposeViewContent.setContent(view, DefaultComposeStrategy, content)
        return view
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.AUTO_RESTORE_ENABLE_BACKUP

    /**
     * This returns the narrowed viewModel, so analytics and screen state share one instance.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModel

    /**
     * The override narrows the type to AutoRestoreSetupViewModel, so callers get the concrete
     * class without a cast.
     */
    override val viewModel: AutoRestoreSetupViewModel
        get() = viewModelLazy.value
}
