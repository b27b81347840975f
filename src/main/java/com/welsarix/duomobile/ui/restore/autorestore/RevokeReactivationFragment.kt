package com.welsarix.duomobile.ui.restore.autorestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AnalyticsViewModel
import unnamed.BaseViewModel
import unnamed.ComposableBlock
import unnamed.ComposeDefaults
import unnamed.ComposeFragment
import unnamed.ComposeHelper
import unnamed.CoroutineLauncher
import unnamed.DefaultCallbacks
import unnamed.FinishCallback
import unnamed.FragmentCallbacks
import unnamed.FragmentOwnerProducer
import unnamed.LabeledScreen
import unnamed.LazyFactoryAccessor
import unnamed.LazyOwnerAccessor
import unnamed.LazyValue
import unnamed.ObserverAdapter
import unnamed.RevokeLambdas
import unnamed.RevokeStatus
import unnamed.RevokeViewModel
import unnamed.SimpleLazy
import unnamed.ViewModelCoroutines
import unnamed.ViewModelDelegate

/**
 * Restore screen asking whether the user activated a new phone.
 */
class RevokeReactivationFragment(
    viewModelInTests: LazyValue? = null,
    val finishContainerFlow: FinishCallback = DefaultCallbacks(20)
) : ComposeFragment(0), LabeledScreen {
    // Tests may inject a view model; otherwise it is created on demand.
    val viewModelLazy: LazyValue = viewModelInTests ?: run {
        // All three accessors share the owner resolved once by ownerLazy, even though the factory
        // accessor is a different type.
        val ownerLazy = SimpleLazy(FragmentOwnerProducer(this, 26))
        val storeProducer = LazyOwnerAccessor(ownerLazy, 28)
        val viewModelClass = RevokeViewModel::class
        val extrasProducer = LazyOwnerAccessor(ownerLazy, 29)
        val factoryProducer = LazyFactoryAccessor(ownerLazy, 0)
        ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }
    val screenName: String = "restore.did_you_activate_new_phone"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        val content = RevokeLambdas(this, 2)
        val block = ComposableBlock(content, true, -970313919)
        ComposeHelper.setContent(view, ComposeDefaults.viewStrategy, block)
        return view
    }

    // Resets the revoke state to idle and launches the view model's work.
    override fun onStart() {
        // Reading value here creates the view model if nothing has read it yet.
        val viewModel = viewModelLazy.value as RevokeViewModel
        val state = viewModel.state
        // The state is reset to IDLE on every start, so a status left from an earlier visit is not
        // shown when the screen returns.
        state.setState(null, RevokeStatus.IDLE)
        // The job runs in the view model's scope, not the view's. A new job is launched on each
        // onStart.
        CoroutineLauncher.launchJob(viewModel.scope, null, null, ViewModelCoroutines(viewModel, null, 19), 3)
        superCalled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A recreated
        // view then registers its own observer without doubling up on the old one.
        val events = (viewModelLazy.value as RevokeViewModel).events
        val owner = viewLifecycleOwner
        val callback = FragmentCallbacks(this, 18)
        events.observe(owner, ObserverAdapter(8, callback))
    }

    override fun analyticsViewModel(): AnalyticsViewModel = viewModelLazy.value as RevokeViewModel

    override fun baseViewModel(): BaseViewModel = viewModelLazy.value as RevokeViewModel

    /**
     * This returns the fixed key "restore.did_you_activate_new_phone".
     */
    override fun screenKey(): String = screenName
}
