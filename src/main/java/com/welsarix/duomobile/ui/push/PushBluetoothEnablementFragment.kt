/*
 * A Bluetooth enablement step in the push flow: a Compose view hosts a dialog whose events go to
 * the enablement view model, and each launchSetup emission runs the finish command that ends the
 * container flow. The constructor lets tests replace both view model factories and the finish
 * command. By default, the enablement view model is built from the application component's
 * bluetoothPermissionState, and the helper view model uses the fragment's default factory. Screen
 * tracking, the screen name and back presses are all delegated to the enablement view model.
 */
package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import unnamed.BaseFragment
import unnamed.BluetoothDialogHost
import unnamed.BluetoothViewModel as BluetoothHelperCustomViewModel
import unnamed.ContainerFlowCompleter
import unnamed.PushBluetoothEnablementFragmentArgs
import unnamed.PushBluetoothEnablementViewModel

/**
 * Factories and the finish command can be injected. The finish command ends the push flow once
 * launchSetup reports the answer.
 */
class PushBluetoothEnablementFragment(
    private val navViewModelFactory: (Fragment) -> ViewModelProvider.Factory = {
        viewModelFactory {
            // Casting the application context requires the running Application to be
            // DuoMobileApplication; any other type throws ClassCastException when the view model
            // is first created.
            initializer { PushBluetoothEnablementViewModel((it.requireContext().applicationContext as DuoMobileApplication).appComponent.bluetoothPermissionState) }
        }
    },
    private val btHelperViewModelFactory: (Fragment) -> ViewModelProvider.Factory = {
        it.defaultViewModelProviderFactory
    },
    private val finishContainerFlowCommand: (Fragment) -> Unit = { ContainerFlowCompleter().complete(it) }
) : BaseFragment(0), ScreenTrackable {

    private val args: PushBluetoothEnablementFragmentArgs by navArgs()
    // The factory lambda is called with this fragment only when the view model is first read, and
    // the default creation extras are what its initializer receives.
    private val enablementViewModel: PushBluetoothEnablementViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { navViewModelFactory(this) }
    )
    private val btHelperViewModel: BluetoothHelperCustomViewModel by viewModels(
        factoryProducer = { btHelperViewModelFactory(this) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // A bound reference, so every dialog event is handled by the same enablement view
            // model instance.
            enablementViewModel.run { BluetoothDialogHost(this::handleEvent) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each launchSetup emission while the view exists calls the finish command once; the
        // observer is dropped with the view's lifecycle.
        getViewModelOrNull().launchSetup.observe(viewLifecycleOwner) {
            finishContainerFlowCommand(this)
        }
    }

    override fun getScreenTracker(): ScreenTracker = getViewModelOrNull()

    // The label comes from the view model, so it can differ from one view model state to another.
    override fun getScreenName(): AnalyticsLabel = getViewModelOrNull().enablementScreenLabel

    override fun handleBackPressed() {
        getViewModelOrNull().onBackPressed()
    }

    fun getViewModelOrNull(): PushBluetoothEnablementViewModel = enablementViewModel
}
