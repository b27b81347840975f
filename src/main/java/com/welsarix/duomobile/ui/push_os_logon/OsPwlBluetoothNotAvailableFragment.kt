package com.welsarix.duomobile.ui.push_os_logon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.BaseComposeFragment
import unnamed.BaseViewModel
import unnamed.BluetoothNotAvailableContent
import unnamed.ComposableContentLambda
import unnamed.ComposeViewFunctions
import unnamed.ConstantSupplier
import unnamed.FragmentViewModelLazy
import unnamed.NoArgSupplier
import unnamed.OsPwlBluetoothNotAvailableViewModel
import unnamed.OwnerProvider
import unnamed.ViewCompositionStrategies
import unnamed.ViewModelFactoryProducer

class OsPwlBluetoothNotAvailableFragment(
    viewModelProviderFactory: ViewModelFactoryProducer? = null
) : BaseComposeFragment(0) {

    val viewModel: FragmentViewModelLazy

    /**
     * Only the producers are wired here; the view model itself is not created until
     * viewModel.value is first read.
     */
    init {
        val ownerProducer = NoArgSupplier(0, this)
        val extrasProducer = ConstantSupplier.DEFAULT
        val viewModelClass = OsPwlBluetoothNotAvailableViewModel::class
        val storeProducer = OwnerProvider(ownerProducer, 23)
        // Falls back to the fragment's own factory when none is injected
        val factoryProducer = viewModelProviderFactory ?: NoArgSupplier(1, this)
        viewModel = FragmentViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code, with no layout inflation, and its content is bound to this
        // fragment.
        val view = ComposeView(requireContext())
        val content = BluetoothNotAvailableContent(this, 0)
        val composable = ComposableContentLambda(content, true, -1286246253)
        ComposeViewFunctions.setContent(view, ViewCompositionStrategies.DEFAULT, composable)
        return view
    }

    /**
     * The cast throws if the lazy resolves to any class other than
     * OsPwlBluetoothNotAvailableViewModel.
     */
    override fun createViewModel(): BaseViewModel<*> = viewModel.value as OsPwlBluetoothNotAvailableViewModel
}
