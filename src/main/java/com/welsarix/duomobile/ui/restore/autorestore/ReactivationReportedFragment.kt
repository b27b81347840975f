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
import unnamed.DefaultCallbacks
import unnamed.FinishCallback
import unnamed.FragmentOwnerProducer
import unnamed.LabeledScreen
import unnamed.LazyOwnerAccessor
import unnamed.LazyValue
import unnamed.ReactivationLambdas
import unnamed.ReactivationViewModel
import unnamed.SimpleLazy
import unnamed.ViewModelDelegate

/**
 * Restore screen shown once a reactivation has been reported.
 */
class ReactivationReportedFragment(
    viewModelInTests: LazyValue? = null,
    val finishContainerFlow: FinishCallback = DefaultCallbacks(3)
) : ComposeFragment(0), LabeledScreen {
    // Tests may inject a view model; otherwise it is created on demand.
    val viewModelLazy: LazyValue = viewModelInTests ?: run {
        // ownerLazy resolves the owner once. The store, extras and factory accessors all read it,
        // so they always agree on a single owner.
        val ownerLazy = SimpleLazy(FragmentOwnerProducer(this, 17))
        val storeProducer = LazyOwnerAccessor(ownerLazy, 14)
        val viewModelClass = ReactivationViewModel::class
        val extrasProducer = LazyOwnerAccessor(ownerLazy, 15)
        val factoryProducer = LazyOwnerAccessor(ownerLazy, 16)
        // This is only built when no test view model is given, and creation still waits for the
        // first read of value.
        ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }
    /**
     * This string is the key returned by screenKey(), so renaming it changes how the screen is
     * identified.
     */
    val screenName: String = "reactivation.revoked.fraud"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        val content = ReactivationLambdas(this, 0)
        val block = ComposableBlock(content, true, 868855969)
        ComposeHelper.setContent(view, ComposeDefaults.viewStrategy, block)
        return view
    }

    /**
     * If an injected LazyValue yields some other type, this cast throws ClassCastException.
     */
    override fun analyticsViewModel(): AnalyticsViewModel = viewModelLazy.value as ReactivationViewModel

    override fun baseViewModel(): BaseViewModel = viewModelLazy.value as ReactivationViewModel

    override fun screenKey(): String = screenName
}
