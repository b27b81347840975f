package com.welsarix.duomobile.ui.feature_config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import unnamed.ComposableLambda3
import unnamed.ComposeLambdaDispatcher
import unnamed.ComposeViewBinder
import unnamed.CompositionStrategies
import unnamed.ConstantSupplier
import unnamed.NoArgSupplier
import unnamed.OverridesViewModel
import unnamed.OwnerSupplier
import unnamed.ViewModelDelegate

/**
 * Hosts the overrides screen in Compose, with no layout file.
 */
class OverridesFragment : Fragment() {
    /**
     * Resolved on first access, not at construction.
     */
    val viewModel by ViewModelDelegate(
        OverridesViewModel::class,
        NoArgSupplier(OwnerSupplier(0, this), 23),
        OwnerSupplier(1, this),
        ConstantSupplier.EMPTY
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on each call, so no view is kept across view recreation.
        val view = ComposeView(requireContext())
        // The screen content is a composable lambda bound to this fragment.
        val content = ComposableLambda3(ComposeLambdaDispatcher(this, 28), true, -483201897)
        ComposeViewBinder.setContent(view, CompositionStrategies.lifecycleBound, content)
        return view
    }
}
