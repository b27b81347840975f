/*
 * Presents the Bluetooth permission screen of a verified transaction and routes its buttons to
 * PermissionsViewModel. The view model answers through two events: goBackEvent pops the navigation
 * stack, and requestBluetoothPermissions makes the fragment ask the system for the permissions
 * returned by checkBluetoothPermissions(). When the system dialog returns, the container flow is
 * completed no matter which permissions were granted. Each constructor argument lets a caller
 * supply its own view model, completer or launcher in place of the defaults.
 */
package com.welsarix.duomobile.ui.step_up_auth

import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.welsarix.duomobile.DuoMobileApplication

import com.welsarix.duomobile.ui.base.BaseFragment

import fa.BluetoothPermissionsPages
import fa.PermissionsViewModel

import j8.FragmentBluetoothPermissionsBinding

import k5.NavigationHelper

import unnamed.ContainerFlowCompleter

import a8.TransactionScreen
import a8.TransactionViewModel
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel

class BluetoothPermissionsFragment(
    viewModelInTest: Lazy<PermissionsViewModel>? = null,
    private val containerFlowCompleter: ContainerFlowCompleter = ContainerFlowCompleter(),
    permissionLauncher: ActivityResultLauncher<Array<String>>? = null,
) : BaseFragment<FragmentBluetoothPermissionsBinding>(),
    TransactionScreen {

    /**
     * The injected lazy is used when present. Otherwise the factory builds the view model from the
     * application's appNavigator, and because requireContext() runs on first access, that access
     * must come after the fragment is attached.
     */
    override val viewModel: PermissionsViewModel by viewModelInTest ?: viewModels<PermissionsViewModel> {
        viewModelFactory {
            initializer { PermissionsViewModel((requireContext().applicationContext as DuoMobileApplication).appComponent.appNavigator) }
        }
    }
    /**
     * Created as a property initializer, so registration happens during construction, before the
     * fragment is started, as the Activity Result API requires. The callback ignores the grant
     * map.
     */
    private val permissionLauncher =
        permissionLauncher ?: registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) {

            containerFlowCompleter.complete(this)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.goBackEvent.observe(viewLifecycleOwner) { goBack() }

        viewModel.requestBluetoothPermissions.observe(viewLifecycleOwner) {
            permissionLauncher.launch(
                checkBluetoothPermissions().toTypedArray(),
            )
        }

        binding.continueButton.setOnClickListener {
            viewModel.continueButtonClicked()
        }

        binding.privacyPolicyButton.setOnClickListener {
            viewModel.privacyPolicyButtonClicked()
        }

        binding.updateLaterButton.setOnClickListener {
            viewModel.updateLaterButtonClicked()
        }
    }

    override fun goBack() = NavigationHelper.navigateBack(this)

    override val screen: AnalyticsLabel
        get() = FirebaseOnlyLabel("transactions.verified.bluetooth_permissions")

    override val screenName: String
        get() = "transactions.verified.bluetooth_permissions"

    override fun getPages() = BluetoothPermissionsPages.page

    override val transactionViewModel: TransactionViewModel
        get() = viewModel
}
