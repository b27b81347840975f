package com.welsarix.duomobile.ui.identity_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.BaseVmFragment
import unnamed.BaseViewModel2
import unnamed.ComposableLambda3
import unnamed.ComposeViewBinder
import unnamed.CompositionStrategies
import unnamed.DispatchingSupplier
import unnamed.HostViewModel
import unnamed.IdentityVerificationFragmentSupplier
import unnamed.LazyViewModel
import unnamed.NoArgSupplier
import unnamed.PushChannel
import unnamed.SwitchLambda
import unnamed.ViewModelDelegate
import unnamed.ViewModelFactory

/**
 * Hosts the identity verification screen in a ComposeView.
 */
class IdentityVerificationFragment : BaseVmFragment(0) {
    /**
     * Resolved lazily and separate from viewModel. Only viewModel is handed to the base class.
     */
    val hostViewModel by LazyViewModel(HostViewModel::class, IdentityVerificationFragmentSupplier(this, 3), 1)
    /**
     * Typed by PushChannel and built through a ViewModelFactory that dispatches back to this
     * fragment.
     */
    val viewModel by ViewModelDelegate(
        PushChannel::class,
        NoArgSupplier(IdentityVerificationFragmentSupplier(this, 0), 26),
        IdentityVerificationFragmentSupplier(this, 1),
        ViewModelFactory(DispatchingSupplier(this, 2), 2, this)
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The content lambda captures both this fragment and the ComposeView it is placed in.
        val content = ComposableLambda3(SwitchLambda(this, 14, view), true, 1630987524)
        ComposeViewBinder.setContent(view, CompositionStrategies.lifecycleBound, content)
        return view
    }

    /**
     * Reading the delegate here resolves viewModel on the first call.
     */
    override fun createViewModel(): BaseViewModel2 {
        return viewModel
    }
}
