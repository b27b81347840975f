/*
 * Shows a full-screen Compose layout with a header, description, image and one OK button. The view
 * model is created only when first read, and it lives in this fragment's own store. Tapping OK
 * calls onOkTapped on it. Any emission on its navigationEvents, observed for the life of the view,
 * completes the container flow.
 */
package com.welsarix.duomobile.ui.push_os_logon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import unnamed.ContainerFlowCompleter
import unnamed.OsPwlBluetoothNotAvailableViewModel

/**
 * Tells that a passwordless OS logon push can't be answered on a device without Bluetooth (the
 * approval screen has already reported it to the server); OK ends the push flow.
 */
class OsPwlBluetoothNotAvailableFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : BackHandlingFragment() {

    /**
     * Typed as the base ViewModel, so readers go through createViewModel, which casts to the
     * concrete class.
     */
    val viewModel: Lazy<ViewModel>

    init {
        val ownerProducer = { this }
        val extrasProducer = { defaultViewModelCreationExtras }
        val viewModelClass = OsPwlBluetoothNotAvailableViewModel::class
        // The store belongs to this fragment, so the view model lasts as long as the fragment and
        // is not shared with the activity.
        val storeProducer = { ownerProducer().viewModelStore }
        // Falls back to the fragment's own factory when none is injected
        val factoryProducer = viewModelProviderFactory ?: { defaultViewModelProviderFactory }
        // Nothing is built here; ViewModelLazy creates or fetches the instance on the first read
        // of value.
        viewModel = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            Layout(
                screenContentStringId = R.string.bluetooth_not_available_desc,
                headerStringId = R.string.bluetooth_not_available_title,
                image = R.drawable.standard_empty_state,
            ) {
                ButtonWithText(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    stringId = R.string.dialog_OK,
                    onClickListener = createViewModel()::onOkTapped
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event's value is ignored, so every emission completes the flow. The observer is tied
        // to viewLifecycleOwner and stops when the view is destroyed.
        createViewModel().navigationEvents.observe(viewLifecycleOwner, Observer<Any?> { ContainerFlowCompleter().complete(this) })
    }

    /**
     * Creates nothing; it returns the one lazily held instance. The cast holds because the lazy
     * was built for this class.
     */
    fun createViewModel(): OsPwlBluetoothNotAvailableViewModel = viewModel.value as OsPwlBluetoothNotAvailableViewModel

    /**
     * Gives the base fragment the same view model instance.
     */
    override val presenter: BaseViewModel
        get() = createViewModel()
}
