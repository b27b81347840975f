package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsLabel
import unnamed.AnalyticsStateHolder
import unnamed.ArgumentsLazy
import unnamed.ArgumentsSource
import unnamed.ComposableContent
import unnamed.ComposeFragment
import unnamed.ComposeViewDefaults
import unnamed.ComposeViewModel
import unnamed.ComposeViewSetup
import unnamed.EmptyExtras
import unnamed.FragmentScopedLambda
import unnamed.IndexedProducer
import unnamed.LazyViewModel
import unnamed.ThirdPartyHowItWorksArgs
import unnamed.ThirdPartyHowItWorksContent
import unnamed.ThirdPartyHowItWorksViewModel
import unnamed.TrackedScreen
import unnamed.ViewModelFactoryProducer

/**
 * Composes the Third-Party How It Works screen.
 */
class ThirdPartyHowItWorksFragment : ComposeFragment(0), TrackedScreen {
    val parentArgs: ArgumentsLazy
    val viewModelLazy: LazyViewModel

    /**
     * Both the arguments and the view model resolve lazily on first value access, after the
     * fragment is attached. Nothing is read during construction.
     */
    init {
        parentArgs = ArgumentsLazy(ThirdPartyHowItWorksArgs::class, ArgumentsSource(this, 5), 1)
        val factoryProducer = ViewModelFactoryProducer(this, 7)
        val ownerProducer = FragmentScopedLambda(0, this)
        val extrasProducer = EmptyExtras.PRODUCER
        val viewModelClass = ThirdPartyHowItWorksViewModel::class
        val storeProducer = IndexedProducer(ownerProducer, 23)
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new ComposeView is built on every onCreateView.
        val view = ComposeView(requireContext())
        ComposeViewSetup.setContent(
            view,
            ComposeViewDefaults.STRATEGY,
            ComposableContent(ThirdPartyHowItWorksContent(this, 0), true, -1458051078)
        )
        return view
    }

    override fun getStateHolder(): AnalyticsStateHolder =
        viewModelLazy.value as ThirdPartyHowItWorksViewModel

    override fun getViewModel(): ComposeViewModel =
        viewModelLazy.value as ThirdPartyHowItWorksViewModel

    /**
     * This throws if the attached arguments are not ThirdPartyHowItWorksArgs.
     */
    fun getHowItWorksArgs(): ThirdPartyHowItWorksArgs =
        parentArgs.value as ThirdPartyHowItWorksArgs

    /**
     * The label is fixed and does not depend on the arguments.
     */
    override fun screenLabel(): AnalyticsLabel =
        ScreenLabel.HOW_IT_WORKS_3P
}
