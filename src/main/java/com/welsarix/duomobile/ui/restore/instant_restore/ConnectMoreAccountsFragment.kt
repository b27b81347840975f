package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.ActivationState
import unnamed.AnalyticsViewModel
import unnamed.BaseViewModel
import unnamed.ConstantSupplier
import unnamed.EmptyAttributes
import unnamed.FragmentProducer
import unnamed.LabeledScreen
import unnamed.LazyViewModelAccessor
import unnamed.NoArgSupplier
import unnamed.PhoneNumberViewModel
import unnamed.SimpleLazy
import unnamed.ViewModelDelegate
import unnamed.ViewModelLambdas

/**
 * Restore step that copies the flags from ActivationState into PhoneNumberViewModel and continues
 * through the navigator on the primary action.
 */
class ConnectMoreAccountsFragment : RestoreStepFragment(), LabeledScreen {
    val activationStateLazy: ViewModelDelegate
    val phoneNumberViewModelLazy: ViewModelDelegate
    val screenName: String

    init {
        // ActivationState gets its store, extras and factory from one lazily resolved owner.
        // PhoneNumberViewModel uses a separate producer chain, so the two view models need not
        // share an owner.
        val ownerLazy = SimpleLazy(NoArgSupplier(this, 8))
        val storeProducer = LazyViewModelAccessor(ownerLazy, 9)
        val activationStateClass = ActivationState::class
        val extrasProducer = LazyViewModelAccessor(ownerLazy, 10)
        val factoryProducer = LazyViewModelAccessor(ownerLazy, 11)
        activationStateLazy = ViewModelDelegate(activationStateClass, storeProducer, factoryProducer, extrasProducer)
        val activityProducer = FragmentProducer(0, this)
        val defaultExtras = ConstantSupplier.defaultExtras
        val phoneNumberClass = PhoneNumberViewModel::class
        val activityStoreProducer = NoArgSupplier(activityProducer, 23)
        val activityFactoryProducer = FragmentProducer(1, this)
        phoneNumberViewModelLazy = ViewModelDelegate(phoneNumberClass, activityStoreProducer, activityFactoryProducer, defaultExtras)
        screenName = "restore.ir.phone_no.3pr"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = phoneNumberViewModelLazy.value as PhoneNumberViewModel
        // These flags are copied once per view creation. Later changes in ActivationState are not
        // carried over until the view is created again.
        viewModel.secure = (activationStateLazy.value as ActivationState).secure
        (phoneNumberViewModelLazy.value as PhoneNumberViewModel).enabled = (activationStateLazy.value as ActivationState).enabled
    }

    override fun analyticsViewModel(): AnalyticsViewModel = phoneNumberViewModelLazy.value as PhoneNumberViewModel

    override fun baseViewModel(): BaseViewModel = phoneNumberViewModelLazy.value as PhoneNumberViewModel

    override fun getTitle(): String {
        // The callback result is cast to String, so any other return type throws.
        return (activationStateLazy.value as ActivationState).callback.invoke(requireContext()) as String
    }

    override fun onPrimaryAction() {
        val viewModel = phoneNumberViewModelLazy.value as PhoneNumberViewModel
        // "continue" is tracked before navigating, so it is recorded whatever the navigation does.
        viewModel.analytics.trackAction(viewModel, "continue", EmptyAttributes)
        val action = ViewModelLambdas(viewModel, 24)
        viewModel.navigator.navigate(action)
    }

    override fun screenKey(): String = screenName
}
