package com.welsarix.duomobile.ui.offline_scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ActionData
import unnamed.BluetoothViewModel
import unnamed.ConstantSupplier
import unnamed.DefaultFactories
import unnamed.EventSink
import unnamed.FactoryProducers
import unnamed.NavViewModel
import unnamed.OwnerSupplier
import unnamed.ScreenHost
import unnamed.ViewModelFragment
import unnamed.ViewModelProducers
import unnamed.setComposeContent

/**
 * Compose screen shown before an offline scan when Bluetooth is off or permission is missing.
 * Leaving the flow always goes to the Home destination in ACE mode.
 */
internal class BluetoothEnablementForScanFragment(
    private val navViewModelFactory: (Any?) -> Any? = DefaultFactories(28),
    private val btHelperViewModelFactory: (Any?) -> Any? = DefaultFactories(29)
) : ViewModelFragment(0), ScreenHost {

    private val bluetoothViewModel: BluetoothViewModel by ViewModelLazy(
        BluetoothViewModel::class,
        ViewModelProducers(OwnerSupplier(0, this), 23),
        FactoryProducers(this, 0),
        ConstantSupplier.EMPTY_EXTRAS
    )

    private val navViewModel: NavViewModel by ViewModelLazy(
        NavViewModel::class,
        ViewModelProducers(OwnerSupplier(0, this), 23),
        FactoryProducers(this, 1),
        ConstantSupplier.EMPTY_EXTRAS
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setComposeContent {
                // The callbacks are passed as method references, so each call reaches the view
                // model when it happens. hasPermissions and promptedForPermission are therefore
                // read fresh each time, not captured once.
                BluetoothEnablementScreen(
                    onEnableBluetooth = bluetoothViewModel::onEnableClick,
                    onNeedsPermission = bluetoothViewModel::onNeedsPermission,
                    onRecheck = bluetoothViewModel::onStart,
                    hasPermissions = bluetoothViewModel::hasPermissions,
                    promptedForPermission = bluetoothViewModel::promptedForPermission,
                    exitFlow = exitFlow@{
                        // requireContext() throws if the fragment is detached when the exit
                        // callback runs.
                        navViewModel.goTo(
                            from = requireContext(),
                            destination = NavDestination.Home(Home.ACE_MODE.value)
                        )
                    }
                )
            }
        }
    }

    override val screenViewModel: EventSink
        get() = viewModel

    override val viewModel: BluetoothViewModel
        get() = bluetoothViewModel

    override val screenLabel: ActionData
        get() {
            // Read on every access, so the label follows the current Bluetooth state rather than
            // the state when the screen opened.
            return if (viewModel.bluetoothHelper.isEnabled) {
                ScreenLabel.BLUETOOTH_ENABLEMENT
            } else {
                ScreenLabel.BLUETOOTH_REQUIRED
            }
        }
}
