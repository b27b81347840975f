package com.welsarix.duomobile.ui.bluetooth_enablement

import activityresult.ActivityResultRegistrar

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import base.BaseFragment

import bluetoothenablement.BluetoothEnablementFragmentArgs
import bluetoothenablement.BluetoothEnablementViewModel

import databinding.FragmentBluetoothEnablementBinding

import f.a_2

import flow.FlowHost
import flow.FlowScreen

import toolbar.ToolbarState

class BluetoothEnablementFragment(

    private val viewModelFactory: (Fragment) -> ViewModelProvider.Factory = {
        it.defaultViewModelProviderFactory
    },
    activityResultRegistrar: ActivityResultRegistrar = ActivityResultRegistrar(),
    private val finishContainerFlowCommand: (Fragment) -> Unit = {
        it.requireActivity().finish()
    }

) : BaseFragment<FragmentBluetoothEnablementBinding>(), FlowScreen {

    override fun getViewModel(): BluetoothEnablementViewModel {
        return viewModel.value
    }

    private val containerViewModel = navArgs<BluetoothEnablementFragmentArgs>()

    // Created lazily on first access through the injected factory. Do not call getViewModel before
    // the fragment is attached.
    private val viewModel: Lazy<BluetoothEnablementViewModel> = viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { viewModelFactory(this) }
    )

    // Launchers are registered in property initializers because AndroidX only allows registration
    // before the fragment is STARTED. Initializers run at construction, which always meets that
    // rule.
    private val enableBluetoothLauncher =
        registerForActivityResult(a_2(2)) { result ->
            getViewModel().onBluetoothEnableResult(result)
        }

    private val requestPermissionLauncher =
        registerForActivityResult(a_2(0)) { results ->
            getViewModel().onPermissionsResult(results)
        }

    // Runs on every resume, including the return from the system prompts launched below, so the
    // handshake restarts and the check sees the current state.
    override fun onResume() {
        super.onResume()

        with(getViewModel()) {
            startBluetoothHandshake()
            with(bluetooth) {
                // Nothing left to ask for once Bluetooth is on and permitted
                if (isEnabled() && permissionsGranted()) {
                    finishFlow {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner so they detach when the view is destroyed and do not
        // pile up when the view is recreated.
        getViewModel().navigateBackEvent.observe(viewLifecycleOwner) { backEvent ->
            findNavController().navigate(backEvent)
        }

        getViewModel().enableBluetoothEvent.observe(viewLifecycleOwner) {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }

        getViewModel().requestPermissionsEvent.observe(viewLifecycleOwner) { permissions ->
            requestPermissionLauncher.launch(permissions)
        }

        // The dialog is tied to this fragment and has no tag, so it cannot be found by tag later.
        getViewModel().showDialogEvent.observe(viewLifecycleOwner) { dialog ->
            dialog.show(childFragmentManager, null)
        }
    }

    override fun getFlowHost(): FlowHost {
        return getViewModel()
    }

    override fun getToolbarState(): ToolbarState {
        return getViewModel().buildToolbarState()
    }

    override val screenKey: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBluetoothEnablementBinding
        get() = FragmentBluetoothEnablementBinding::inflate

    override fun onBackPressed() {
        getViewModel().onBackPressed()
    }
}
