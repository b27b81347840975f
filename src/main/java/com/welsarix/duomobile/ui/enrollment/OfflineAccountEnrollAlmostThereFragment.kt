package com.welsarix.duomobile.ui.enrollment

import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.AlmostThereViewModel
import unnamed.AnalyticsStateHolder
import unnamed.ComposeViewModel
import unnamed.EmptyExtras
import unnamed.EmptyProperties
import unnamed.FragmentScopedLambda
import unnamed.IndexedCommand
import unnamed.IndexedProducer
import unnamed.LazyViewModel
import unnamed.NamedScreen

/**
 * "Almost there" step for enrollment of offline accounts
 */
class OfflineAccountEnrollAlmostThereFragment : RestoreStepFragment(), NamedScreen {
    val viewModelLazy: LazyViewModel
    val analyticsKey: String

    /**
     * The view model is created on first value access, so constructing the fragment does not touch
     * the store or factory.
     */
    init {
        val ownerProducer = FragmentScopedLambda(0, this)
        val extrasProducer = EmptyExtras.PRODUCER
        val viewModelClass = AlmostThereViewModel::class
        val storeProducer = IndexedProducer(ownerProducer, 23)
        val factoryProducer = FragmentScopedLambda(1, this)
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        // This fixed key is what getAnalyticsName returns.
        analyticsKey = "accounts.almost_there.offline_account"
    }

    /**
     * Every call tracks a "show" event and emits a command, so repeated calls record repeated
     * events.
     */
    override fun updateContent() {
        val viewModel = viewModelLazy.value as AlmostThereViewModel
        viewModel.analytics.track(viewModel, "show", EmptyProperties.INSTANCE)
        viewModel.events.emit(IndexedCommand(22))
    }

    override fun getStateHolder(): AnalyticsStateHolder = viewModelLazy.value as AlmostThereViewModel

    override fun getViewModel(): ComposeViewModel = viewModelLazy.value as AlmostThereViewModel

    override fun getAnalyticsName(): String = analyticsKey
}
