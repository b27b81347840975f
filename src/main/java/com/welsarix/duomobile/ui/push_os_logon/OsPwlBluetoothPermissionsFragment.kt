package com.welsarix.duomobile.ui.push_os_logon

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.navGraphViewModels
import app.push.ui.GardeLiaViewModel
import app.push.ui.pushDataViewModels
import com.welsarix.duomobile.DuoMobileApplication
import app.bluetooth.BluetoothPromptFragment
import app.bluetooth.OneTimeBluetoothPermissionViewModel
import app.bluetooth.PermissionRequestCallback

/**
 * The defaults are for production. Tests inject the launcher, the view model and the finish
 * command to avoid real permission dialogs and finishing the activity.
 */
class OsPwlBluetoothPermissionsFragment(
    private val navResultProvider: NavResultProvider = NavResultProvider(),
    permissionLauncher: ActivityResultLauncher<Array<String>>? = null,
    osPwlPermsViewModelInTests: Lazy<OneTimeBluetoothPermissionViewModel>? = null,
    @JvmField val finishContainerFlowCommand: (Fragment) -> Unit = { it.requireActivity().finish() },
) : BluetoothPromptFragment() {

    /** The push being answered, with its account; the notification container scopes it to its graph. */
    private val pushData: GardeLiaViewModel by pushDataViewModels()

    // viewModels scopes one instance to this fragment, so each push gets its own, unless a
    // test passes its own lazy.
    private val viewModelLazy: Lazy<OneTimeBluetoothPermissionViewModel> = osPwlPermsViewModelInTests ?: viewModels {
        viewModelFactory {
            initializer {
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                val base = graph.baseComponent
                OneTimeBluetoothPermissionViewModel(base.settings.viewedBlePermissionPrompt, graph.transactionStore, graph.errorMessageMapper, graph.appNavigator, graph.bluetoothPermissionState, base.keyStore.bluetoothPermissionsUI, pushData, graph.userPropertyLogger)
            }
        }
    }

    override fun getViewModel(): OneTimeBluetoothPermissionViewModel = viewModelLazy.value

    // This is registered in an initializer because registration must precede creation. The grant
    // map is ignored, and the view model takes the answer by the feature flag and the permission state.
    @JvmField val permissionLauncher = permissionLauncher ?: registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        getViewModel().onPermissionsResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every settingSignalAlias emission relaunches the request without a tap. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        getViewModel().settingSignalAlias.observe(viewLifecycleOwner) {
            PermissionRequestCallback(this, 0).invoke(it)
        }

        binding!!.actionButton.setOnClickListener {
            PermissionRequestCallback(this, 0).invoke(it)
        }

        // When SHOULD_FINISH_PUSH_FLOW arrives, the whole host activity finishes rather than only
        // this screen.
        navResultProvider.newBaseFragment(
            R.id.request_bluetooth_permission_os_pwl_logon_destination, this
        ).onResult("SHOULD_FINISH_PUSH_FLOW") {
            PermissionRequestCallback(this, 1).invoke(it)
        }
    }

    override val presenter: BaseViewModel
        get() = getViewModel()
}
