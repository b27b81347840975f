package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import unnamed.AnalyticsSource
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.EventSink
import unnamed.ScreenStyle
import unnamed.SuspiciousPushReported
import unnamed.SuspiciousPushReportedFragmentArgs
import unnamed.SuspiciousPushReportedViewModel
import unnamed.setScreenContent

class SuspiciousPushReportedFragment(
        viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : BaseFragment(0), AnalyticsSource {

    /**
     * A null factoryProducer falls back to the fragment's default factory.
     */
    private val viewModel: SuspiciousPushReportedViewModel by viewModels(
        factoryProducer = viewModelProviderFactory
    )
    private val args: SuspiciousPushReportedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setScreenContent(ScreenStyle.DEFAULT) {
                SuspiciousPushReported()
            }
        }
    }

    /**
     * The view model is created lazily, on the first call to either getter.
     */
    override fun getScreenState(): EventSink = viewModel

    override fun getViewModelOrNull(): BaseViewModel = viewModel

    /**
     * This fixed key reports the screen to analytics in place of a screen label.
     */
    override val analyticsKey: String = "transaction.denied.fraud"
}
