package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import app.labels.AnalyticsLabel
import unnamed.BaseFragment
import unnamed.ComposeDefaults
import unnamed.EventSink
import unnamed.ScreenLabelProvider
import unnamed.setScreenContent

/**
 * When viewModelProviderFactory is null, viewModels uses the fragment's default factory. Passing
 * one lets the caller choose how the AddAccountViewModel is built.
 */
class AddAccountTypePickerFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null,
) : BaseFragment(0), ScreenLabelProvider {
    override val viewModel: AddAccountViewModel by
        viewModels(factoryProducer = viewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setScreenContent(this, ComposeDefaults.Standard) {
            AddAccountTypePickerScreen(viewModel)
        }
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.ADD_ACCOUNT_PICKER

    /**
     * Screen events go to the same view model that drives the picker screen.
     */
    override val eventSink: EventSink
        get() = viewModel
}
