package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AnalyticsLabel
import unnamed.AnalyticsStateHolder
import unnamed.ArgumentsLazy
import unnamed.BindingScope
import unnamed.ComposableContent
import unnamed.ComposeContentLambda
import unnamed.ComposeFragment
import unnamed.ComposeViewDefaults
import unnamed.ComposeViewModel
import unnamed.ComposeViewSetup
import unnamed.IndexedProducer
import unnamed.PracticeDenySuccessArgs
import unnamed.PracticeDenySuccessViewModel
import unnamed.TrackedScreen
import unnamed.ViewModelDelegate
import unnamed.ViewModelHost

/**
 * Composes the practice deny success screen.
 */
class EnrollmentPracticeDenySuccessFragment : ComposeFragment(0), ViewModelHost, TrackedScreen {
    val viewModelDelegate = ViewModelDelegate(PracticeDenySuccessViewModel::class.java)
    /**
     * Arguments are read on first access to value, so screenLabel works only once arguments are
     * attached.
     */
    val parentArgs = ArgumentsLazy(PracticeDenySuccessArgs::class, IndexedProducer(this, 18), 1)

    /**
     * getViewModel and getStateHolder return the same delegate instance with the same cast. A
     * delegate holding another type makes both throw.
     */
    override fun getViewModel(): ComposeViewModel =
        viewModelDelegate.current() as PracticeDenySuccessViewModel

    override fun getStateHolder(): AnalyticsStateHolder =
        viewModelDelegate.current() as PracticeDenySuccessViewModel

    override fun bindState(state: BindingScope) {
        viewModelDelegate.bind(state)
    }

    override fun getViewModelClass(): Class<*> =
        viewModelDelegate.viewModelClass

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on every onCreateView.
        val view = ComposeView(requireContext())
        ComposeViewSetup.setContent(
            view,
            ComposeViewDefaults.STRATEGY,
            ComposableContent(ComposeContentLambda(this, 19), true, 828927952)
        )
        return view
    }

    /**
     * The label comes from the arguments, so this screen reports whatever label its caller passed.
     */
    override fun screenLabel(): AnalyticsLabel =
        (parentArgs.value as PracticeDenySuccessArgs).screenLabel
}
