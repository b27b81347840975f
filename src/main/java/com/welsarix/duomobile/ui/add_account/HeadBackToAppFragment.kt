package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import unnamed.AnalyticsKeyProvider
import unnamed.BaseFragment
import unnamed.ComposeDefaults
import unnamed.EventSink
import app.addaccount.scan.HeadBackToAppFragmentArgs
import unnamed.setScreenContent

class HeadBackToAppFragment : BaseFragment(0), AnalyticsKeyProvider {
    private val args: HeadBackToAppFragmentArgs by navArgs()
    override val viewModel: HeadBackToAppViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setScreenContent(this, ComposeDefaults.Standard) {
            HeadBackToAppScreen(viewModel)
        }
    }

    /**
     * Screen events go to the view model that drives HeadBackToAppScreen.
     */
    override val eventSink: EventSink
        get() = viewModel

    /**
     * Fixed analytics key reported for this screen.
     */
    override val analyticsKey: String = "accounts.add.head_back"
}
