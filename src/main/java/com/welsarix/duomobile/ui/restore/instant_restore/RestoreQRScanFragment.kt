package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import com.welsarix.duomobile.ui.add_account.LegacyQRScanFragment
import unnamed.ActivationState
import unnamed.FragmentOwnerProducer
import unnamed.LazyOwnerAccessor
import unnamed.Producer
import unnamed.SimpleLazy
import unnamed.ViewModelDelegate

/**
 * QR scan screen for restore that seeds the base view model from ActivationState.
 */
class RestoreQRScanFragment(
    viewModelFactoryProducer: Producer? = null
) : LegacyQRScanFragment(viewModelFactoryProducer = viewModelFactoryProducer) {
    val restoreViewModelLazy: ViewModelDelegate

    init {
        val ownerLazy = SimpleLazy(FragmentOwnerProducer(this, 24))
        val storeProducer = LazyOwnerAccessor(ownerLazy, 25)
        val viewModelClass = ActivationState::class
        val extrasProducer = LazyOwnerAccessor(ownerLazy, 26)
        // An injected factory producer takes precedence over the default one.
        val factoryProducer: Producer = viewModelFactoryProducer ?: LazyOwnerAccessor(ownerLazy, 27)
        restoreViewModelLazy = ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base setup is done first. firstRun and
        // awaitingRestore are overwritten on every view creation.
        val viewModel = baseViewModel()
        viewModel.firstRun = (restoreViewModelLazy.value as ActivationState).ready
        baseViewModel().awaitingRestore = (restoreViewModelLazy.value as ActivationState).secure
    }
}
