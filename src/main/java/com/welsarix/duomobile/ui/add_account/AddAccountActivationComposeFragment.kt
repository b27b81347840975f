/*
 * Shows the account activation screen in Compose: the view returned to the fragment system is a
 * ComposeView whose content is built from this fragment. The ActivationViewModel behind it is
 * created lazily in this fragment's own ViewModelStore. The screen's analytics label and its
 * analytics view model both come from that one view model, so reading either one creates it if it
 * does not exist yet.
 */
package com.welsarix.duomobile.ui.add_account

import addaccount.ActivationArgs
import addaccount.ActivationViewModel

import analytics.AnalyticsViewModel
import analytics.LabeledScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import base.BaseFragment

import composition.setComposeContent

import labels.Label

import screens.ScreenContent

class AddAccountActivationComposeFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null,
) : BaseFragment(0), LabeledScreen {
    val args by navArgs<ActivationArgs>()
    /**
     * The default creation extras hand this fragment's arguments to the view model's factory. A
     * factory producer passed to the constructor replaces the default factory; null keeps the
     * default.
     */
    val viewModelLazy = createViewModelLazy(
        ActivationViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        viewModelProviderFactory ?: { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment.
        val view = ComposeView(b0())
        setComposeContent(
            view,
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            composableLambdaInstance(-971287211, true, ScreenContent(18, this))
        )
        return view
    }

    override val screenLabel: Label get() = viewModel().screenLabel

    override val analyticsViewModel: AnalyticsViewModel get() = viewModel()

    override fun viewModel(): ActivationViewModel = viewModelLazy.value
}
