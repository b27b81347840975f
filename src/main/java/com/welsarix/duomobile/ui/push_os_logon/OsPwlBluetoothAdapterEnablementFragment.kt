/*
 * Shows a Bluetooth prompt that sends the user to the system Bluetooth settings screen and
 * re-checks the adapter and permission state when they come back. The view model is built lazily
 * from the application component and the current push data, unless a lazy is passed in the
 * constructor. The button starts the settings activity through the launcher, and the launcher's
 * callback asks the view model to check the state again. A navigation result named
 * "SHOULD_FINISH_PUSH_FLOW" runs the finish command, which by default finishes the host activity.
 */
package com.welsarix.duomobile.ui.push_os_logon

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.navGraphViewModels
import app.push.ui.GardeLiaViewModel
import app.push.ui.pushDataViewModels
import com.welsarix.duomobile.DuoMobileApplication
import app.bluetooth.BluetoothAdapterPermissionViewModel
import app.bluetooth.BluetoothPromptFragment

class OsPwlBluetoothAdapterEnablementFragment(
    private val navResultProvider: NavResultProvider = NavResultProvider(),
    enablementLauncher: ActivityResultLauncher<Intent>? = null,
    osPwlPermsViewModelInTests: Lazy<BluetoothAdapterPermissionViewModel>? = null,
    private val finishContainerFlowCommand: (Fragment) -> Unit = { it.requireActivity().finish() }
) : BluetoothPromptFragment() {

    /** The push being answered, with its account; the notification container scopes it to its graph. */
    private val pushData: GardeLiaViewModel by pushDataViewModels()

    // activityViewModels keeps the instance for the life of the activity rather than this
    // fragment. The initializer runs on first access, so the fragment must already be attached for
    // requireContext to succeed.
    private val viewModelLazy: Lazy<BluetoothAdapterPermissionViewModel> = osPwlPermsViewModelInTests ?: activityViewModels {
        viewModelFactory {
            initializer {
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                val base = graph.baseComponent
                BluetoothAdapterPermissionViewModel(graph.transactionStore, graph.errorMessageMapper, graph.bluetoothPermissionState, pushData, graph.userPropertyLogger)
            }
        }
    }

    override fun getViewModel(): BluetoothAdapterPermissionViewModel = viewModelLazy.value

    // This is registered in a field initializer so that it is in place before the fragment is
    // created. The settings screen returns no useful result, so the callback ignores it and reads
    // the state again.
    private val enablementLauncher = enablementLauncher ?: registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        getViewModel().checkPermissionState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.actionButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            enablementLauncher.launch(intent)
        }

        // The result is keyed to this destination's id, so only results delivered to this
        // destination trigger the finish.
        navResultProvider.newBaseFragment(
            R.id.request_bluetooth_adapter_enablement_os_pwl_logon_destination, this
        ).onResult("SHOULD_FINISH_PUSH_FLOW") {
            finishContainerFlowCommand(this)
        }
    }

    override val presenter: BaseViewModel
        get() = getViewModel()
}
