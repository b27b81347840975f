/*
 * Shows the screen for picking the kind of account to add, as Compose content inside a
 * ComposeView. The AddAccountTypePickerViewModel is created lazily in this fragment's
 * ViewModelStore and also serves as the analytics view model. The screen label is a fixed constant
 * and does not depend on the view model.
 */
package com.welsarix.duomobile.ui.add_account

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
import androidx.lifecycle.viewmodel.CreationExtras

import base.BaseFragment

import com.welsarix.duomobile.analytics.labels.ScreenLabel

import composition.setComposeContent

import labels.Label

import screens.ScreenContent

class AddAccountTypePickerComposeFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null,
) : BaseFragment(0), LabeledScreen {
    /**
     * The creation extras are empty, so the factory gets none of this fragment's arguments and no
     * saved-state owner. A factory producer passed to the constructor, when not null, replaces the
     * default one.
     */
    val viewModelLazy = createViewModelLazy(
        AddAccountTypePickerViewModel::class,
        { viewModelStore },
        { CreationExtras.Empty },
        viewModelProviderFactory ?: { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so the content
        // lives only as long as this view.
        val view = ComposeView(b0())
        setComposeContent(
            view,
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            composableLambdaInstance(1150318969, true, ScreenContent(20, this))
        )
        return view
    }

    override val analyticsViewModel: AnalyticsViewModel get() = viewModel()

    override val screenLabel: Label get() = ScreenLabel.ADD_ACCOUNT_PICKER

    override fun viewModel(): AddAccountTypePickerViewModel = viewModelLazy.value
}
