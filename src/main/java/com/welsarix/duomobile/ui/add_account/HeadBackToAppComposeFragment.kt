/*
 * Shows the head-back-to-app screen as Compose content. The HeadBackToAppViewModel lives in this
 * fragment's ViewModelStore, receives the fragment's arguments through the default creation
 * extras, and also serves as the analytics view model.
 */
package com.welsarix.duomobile.ui.add_account

import addaccount.HeadBackToAppArgs

import analytics.AnalyticsViewModel
import analytics.NamedScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs

import base.BaseFragment

import composition.setComposeContent

import content.ViewBoundContent

/**
 * There is no constructor parameter for a factory, so the default view model factory is always
 * used.
 */
class HeadBackToAppComposeFragment : BaseFragment(0), NamedScreen {
    val args by navArgs<HeadBackToAppArgs>()
    val viewModelLazy = createViewModelLazy(
        HeadBackToAppViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )
    /**
     * A fixed analytics name, reported for this screen through NamedScreen.
     */
    override val screenName = "accounts.add.head_back"

    override val analyticsViewModel: AnalyticsViewModel get() = viewModel()

    override fun viewModel(): HeadBackToAppViewModel = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(b0())
        setComposeContent(
            view,
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            composableLambdaInstance(1390551185, true, ViewBoundContent(view, 16, this))
        )
        return view
    }
}
