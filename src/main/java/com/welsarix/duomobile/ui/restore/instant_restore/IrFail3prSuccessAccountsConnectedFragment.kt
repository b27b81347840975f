package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.AnalyticsViewModel
import unnamed.BaseViewModel
import unnamed.ConstantSupplier
import unnamed.EmptyAttributes
import unnamed.FragmentOwnerProducer
import unnamed.FragmentProducer
import unnamed.IrFailViewModel
import unnamed.LabeledScreen
import unnamed.NoArgSupplier
import unnamed.SourceViewModel
import unnamed.StoreViewModelDelegate
import unnamed.ViewModelCallbacks
import unnamed.ViewModelDelegate

/**
 * Restore step that hands SourceViewModel's devices to IrFailViewModel and leaves through the
 * navigator on "ok".
 */
class IrFail3prSuccessAccountsConnectedFragment : RestoreStepFragment(), LabeledScreen {
    val viewModelLazy: ViewModelDelegate
    val screenName: String
    val sourceViewModelLazy: StoreViewModelDelegate

    init {
        val activityProducer = FragmentProducer(0, this)
        val extrasProducer = ConstantSupplier.defaultExtras
        val viewModelClass = IrFailViewModel::class
        val storeProducer = NoArgSupplier(activityProducer, 23)
        val factoryProducer = FragmentProducer(1, this)
        viewModelLazy = ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        screenName = "restore.3pr.success.ir_fail"
        // The source view model has its own delegate and owner producer, separate from the chain
        // used for IrFailViewModel.
        sourceViewModelLazy = StoreViewModelDelegate(SourceViewModel::class, FragmentOwnerProducer(this, 4), 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The assignment below runs after the base setup, on every view creation.
        super.onViewCreated(view, savedInstanceState)
        (viewModelLazy.value as IrFailViewModel).devices = (sourceViewModelLazy.value as SourceViewModel).devices
    }

    override fun analyticsViewModel(): AnalyticsViewModel = viewModelLazy.value as IrFailViewModel

    override fun baseViewModel(): BaseViewModel = viewModelLazy.value as IrFailViewModel

    override fun onPrimaryAction() {
        val viewModel = viewModelLazy.value as IrFailViewModel
        // "ok" is tracked before the navigation action is handed to the navigator.
        viewModel.analytics.trackAction(viewModel, "ok", EmptyAttributes)
        val action = ViewModelCallbacks(viewModel, 3)
        viewModel.navigator.navigate(action)
    }

    override fun screenKey(): String = screenName
}
