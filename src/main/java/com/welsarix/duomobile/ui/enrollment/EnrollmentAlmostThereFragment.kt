package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsEventSource
import unnamed.AnalyticsLabel
import unnamed.AnalyticsScreen
import unnamed.ArgsLazy
import unnamed.ComposableContent
import unnamed.ComposeViewContent
import unnamed.DefaultComposeStrategy
import unnamed.DefaultExtrasProducer
import unnamed.EnrollmentAlmostThereFragmentArgs
import unnamed.EnrollmentAlmostThereViewModel
import unnamed.FactoryProducer
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ScreenViewModel
import unnamed.ViewFragmentContent
import unnamed.ViewModelFragment

/**
 * Every parameter has a default, so a no-argument constructor exists. A null
 * viewModelProviderFactory falls back to the fragment's own producer.
 */
class EnrollmentAlmostThereFragment(
    viewModelProviderFactory: FactoryProducer? = null
) : ViewModelFragment(0), AnalyticsScreen {
    private val viewModelLazy = LazyViewModel(
        EnrollmentAlmostThereViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        viewModelProviderFactory ?: FragmentProducer(1, this),
        DefaultExtrasProducer
    )
    private val args = ArgsLazy(EnrollmentAlmostThereFragmentArgs::class, ProducerLambda(this, 13), 1)

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        val content = ComposableContent(ViewFragmentContent(view, 11, this), true, -1241696240)
        ComposeViewContent.setContent(view, DefaultComposeStrategy, content)
        return view
    }

    /**
     * The label depends on the accountType argument. The when has no else branch, so a new
     * AccountType value will not compile until it is mapped to a label here.
     */
    override val screenLabel: AnalyticsLabel
        get() = when (args.value.accountType) {
            AccountType.DUO_ACCOUNT -> ScreenLabel.ALMOST_THERE_DUO
            AccountType.THIRD_PARTY_ACCOUNT -> ScreenLabel.ALMOST_THERE_3P
            // Both offline account types report the same screen label.
            AccountType.WIN_OFFLINE_ACCOUNT,
            AccountType.MAC_OFFLINE_ACCOUNT -> ScreenLabel.ALMOST_THERE_OFFLINE
        }

    /**
     * This and viewModel return the same lazily created instance.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModelLazy.value

    override val viewModel: ScreenViewModel
        get() = viewModelLazy.value
}
