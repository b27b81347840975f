package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import unnamed.BaseFragment
import unnamed.BluetoothDialogHost
import unnamed.BluetoothHelperCustomViewModel
import unnamed.EventSink
import unnamed.LabeledAction
import unnamed.PushBluetoothEnablementFragmentArgs
import unnamed.PushBluetoothEnablementViewModel
import unnamed.ScreenEventSource
import unnamed.ScreenStyle
import unnamed.setScreenContent

/**
 * Factories and the finish command can be injected. The finish command defaults to a no-op, so
 * launchSetup does nothing unless a command is supplied.
 */
class PushBluetoothEnablementFragment(
    private val navViewModelFactory: (Fragment) -> ViewModelProvider.Factory = {
        it.defaultViewModelProviderFactory
    },
    private val btHelperViewModelFactory: (Fragment) -> ViewModelProvider.Factory = {
        it.defaultViewModelProviderFactory
    },
    private val finishContainerFlowCommand: (Fragment) -> Unit = {}
) : BaseFragment(0), ScreenEventSource {

    private val args: PushBluetoothEnablementFragmentArgs by navArgs()
    // Default creation extras carry the fragment's arguments to the factory.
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
        setScreenContent(ScreenStyle.DEFAULT) {
            // Dialog events go to the enablement view model, not to the Bluetooth helper.
            enablementViewModel.run { BluetoothDialogHost(this::handleEvent) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner so events stop once the view is destroyed and are not delivered
        // twice after it is recreated.
        getViewModelOrNull().launchSetup.observe(viewLifecycleOwner) {
            finishContainerFlowCommand(this)
        }
    }

    // Screen state and label both come from the enablement view model, which is created on first
    // access.
    override fun getScreenState(): EventSink = getViewModelOrNull()

    override fun getScreenLabel(): LabeledAction = getViewModelOrNull().enablementScreenLabel

    override fun getViewModelOrNull(): PushBluetoothEnablementViewModel = enablementViewModel
}
