package com.welsarix.duomobile.ui.bluetooth_enablement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs

import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.bluetooth.enablement.BluetoothEnablementFragmentArgs
import app.bluetooth.enablement.BluetoothEnablementViewBinder
import app.bluetooth.enablement.BluetoothEnablementViewModel
import app.bluetooth.enablement.NavigationAction
import app.bluetooth.enablement.ResultDispatcher
import app.labels.AnalyticsLabel
import app.push.ui.GardeLiaViewModel
import app.push.ui.pushDataViewModels
import app.ui.binding.MessagingBinding

import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Asks for the Bluetooth permissions while a push is answered, so the push can be verified nearby
 * faster. Content, buttons and results are handled by BluetoothEnablementViewBinder,
 * BluetoothClickListener and ResultDispatcher (index 0).
 *
 * @property finishContainerFlowCommand Ends the notification container flow; tests pass their own.
 */
class BluetoothEnablementFragment(
    @JvmField val finishContainerFlowCommand: (Fragment) -> Unit = { NavigationAction.ON_FRAGMENT_VIEW.invoke(it) },
) : BaseViewBindingFragment<MessagingBinding>(), ScreenTrackable {

    /** The push being answered; the notification container scopes it to its graph. */
    private val pushData: GardeLiaViewModel by pushDataViewModels()

    /** bluetoothRequired shows the learn-more link. */
    @JvmField
    val fragmentViewModel: NavArgsLazy<BluetoothEnablementFragmentArgs> = navArgs()

    private val viewModel: BluetoothEnablementViewModel by viewModels {
        viewModelFactory {
            initializer {
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                val base = graph.baseComponent
                // Reached from the verified-push code screen, the deny button denies the push.
                BluetoothEnablementViewModel(
                    base.settings.viewedBlePermissionPrompt, base.keyStore.bluetoothPermissionsUI,
                    graph.bluetoothPermissionState, graph.appNavigator, graph.transactionStore,
                    graph.errorMessageMapper, graph.userPropertyLogger,
                    pushData.pushTransaction?.containsStepUpCode == true, pushData,
                )
            }
        }
    }

    override val presenter: BluetoothEnablementViewModel
        get() = viewModel

    /** Registered at construction, as AndroidX requires; the grant map is not read. */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { ResultDispatcher(this, 0).onActivityResult(it) }

    /** The binding between onCreateView and onDestroyView, for the binder and listeners. */
    fun requireBinding(): MessagingBinding = binding!!

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding
        get() = MessagingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content, the permission request (a null navigation event) and the end of the flow.
        presenter.contentStateExposed.observe(viewLifecycleOwner) { BluetoothEnablementViewBinder(this, 0).invoke(it) }
        presenter.navigationEventsExposed.observe(viewLifecycleOwner) { BluetoothEnablementViewBinder(this, 1).invoke(it) }
        presenter.events4.observe(viewLifecycleOwner) { BluetoothEnablementViewBinder(this, 2).invoke(it) }
    }

    override fun getScreenName(): AnalyticsLabel = presenter.screenType()

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
