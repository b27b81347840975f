/*
 * Shows a Compose screen that either turns Bluetooth on or asks for its scan and connect
 * permissions, and hands every button to BluetoothViewModel. The view model's requests LiveData
 * drives the fragment: it launches the system enable-Bluetooth intent or the permission dialog, or
 * pops the back stack when the view model posts DONE. Each launcher result is fed back into the
 * view model: onStart after the enable intent returns, and markPermissionPromptShown after the
 * permission dialog. The analytics screen name is read from the Bluetooth state at the moment it
 * is asked for.
 */
package com.welsarix.duomobile.ui.offline_scan

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.BluetoothViewModel

/**
 * Compose screen shown before an offline scan when Bluetooth is off or permission is missing.
 * Leaving the flow always goes to the Home destination (the accounts); once nothing is missing the
 * screen goes back to what asked for it.
 */
internal class BluetoothEnablementForScanFragment : Fragment(), ScreenTrackable {

    /**
     * The view model is scoped to this fragment. Its factory runs on first access and calls
     * requireContext, so that first access must come after the fragment is attached.
     */
    private val bluetoothViewModel: BluetoothViewModel by viewModels {
        viewModelFactory {
            initializer {
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                BluetoothViewModel(graph.bluetoothPermissionState, graph.appNavigator)
            }
        }
    }

    // Launchers are registered at construction, as AndroidX requires; the state is read again when
    // the screen resumes.
    private val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { bluetoothViewModel.onStart() }

    /**
     * Passes true only when every requested permission was granted. An empty result map also gives
     * true, because all on an empty collection is true.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            bluetoothViewModel.markPermissionPromptShown(results.values.all { it }, false)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BluetoothEnablementScreen(
                    onEnableBluetooth = bluetoothViewModel::onEnableClick,
                    onNeedsPermission = bluetoothViewModel::onNeedsPermission,
                    onRecheck = bluetoothViewModel::onStart,
                    hasPermissions = bluetoothViewModel::hasPermissions,
                    promptedForPermission = bluetoothViewModel::promptedForPermission,
                    exitFlow = exitFlow@{
                        // findNavController() throws if the fragment is detached when the exit
                        // callback runs.
                        findNavController().navigate(ActionNavToAccounts(null, false))
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // request posted while no view exists launches nothing.
        viewModel.requests.observe(viewLifecycleOwner) { request ->
            when (request) {
                BluetoothViewModel.Request.ENABLE_BLUETOOTH ->
                    enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                BluetoothViewModel.Request.REQUEST_PERMISSIONS ->
                    requestPermissionLauncher.launch(
                        arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                    )
                // DONE returns to whichever destination pushed this screen, unlike exitFlow, which
                // navigates to the accounts.
                BluetoothViewModel.Request.DONE -> findNavController().popBackStack()
            }
        }
    }

    /**
     * The view model itself records screen events, so tracking shares its lifetime.
     */
    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Reading this property triggers the lazy view model creation, so the same attach precondition
     * holds.
     */
    val viewModel: BluetoothViewModel
        get() = bluetoothViewModel

    override fun getScreenName(): AnalyticsLabel {
        // The label is decided on each call: with Bluetooth on it is BLUETOOTH_ENABLEMENT,
        // otherwise BLUETOOTH_REQUIRED.
        return if (viewModel.bluetoothHelper.isBluetoothEnabled()) {
            ScreenLabel.BLUETOOTH_ENABLEMENT
        } else {
            ScreenLabel.BLUETOOTH_REQUIRED
        }
    }
}
