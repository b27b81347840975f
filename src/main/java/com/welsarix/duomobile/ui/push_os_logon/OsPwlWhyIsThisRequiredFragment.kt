/*
 * Shows an explanation screen for why a Bluetooth permission or Bluetooth adapter enablement is
 * needed. The permission type comes from the navigation arguments and drives both the content and
 * the analytics name. Its title fills the header, and its body and explanation become the two rows
 * of a recycler list. The type also chooses the screen key that is reported as both the screen
 * name and the analytics label. The presenter is a view model shared across the notification
 * container graph, and Back routes a pop action through that presenter.
 */
package com.welsarix.duomobile.ui.push_os_logon

import app.analytics2.NamedScreenSource
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.WhyIsThisRequiredBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackPressedCallback
import com.welsarix.duomobile.ui.base.BaseUiLambda
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.bluetooth.BluetoothPermissionListItem
import app.bluetooth.WhyIsThisRequiredFragmentArgs
import mitalin.MitaLinAdapter

internal class OsPwlWhyIsThisRequiredFragment : NamedScreenSource,
    BaseViewBindingFragment<WhyIsThisRequiredBinding>() {

    private val argsViewModel by navArgs<WhyIsThisRequiredFragmentArgs>()
    /**
     * Scoping to noti_container_navigation shares one instance with the other destinations in that
     * graph. The graph must be on the back stack when this property is first read.
     */
    private val viewModel: BaseViewModel by navGraphViewModels(R.id.noti_container_navigation) {
        defaultViewModelProviderFactory
    }

    private val adapter = MitaLinAdapter()

    /**
     * One tracker exists per fragment instance. getScreenTracker returns it, and handleBackPressed
     * notifies it.
     */
    val itemStateProvider = ScreenTrackerImpl()

    override val presenter: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding!!.permissionsRequiredRecyclerDetailView.layoutManager = linearLayoutManager
        binding!!.permissionsRequiredRecyclerDetailView.adapter = adapter
        binding!!.title.text = getString(argsViewModel.permissionType.title)
        // The body is wrapped in a list item, while the explanation is already an item and is
        // added as it is.
        adapter.items = listOf(
            BluetoothPermissionListItem(argsViewModel.permissionType.body),
            argsViewModel.permissionType.explanation
        )

        // The whole list is replaced at once, so a full refresh is used rather than per-item
        // change events.
        adapter.notifyDataSetChanged()

        // The push host is not the activity's primary navigation host, so Back returns from this
        // screen through its presenter, as the other push screens' pending back actions do.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(BaseUiLambda.popAction, viewModel))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WhyIsThisRequiredBinding
        get() = WhyIsThisRequiredBinding::inflate

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenKey)

    override fun getScreenTracker(): ScreenTracker = itemStateProvider

    override fun handleBackPressed() {
        itemStateProvider.onBackPressed()
    }

    /**
     * The when has no else branch, so every type must be listed here. Adding a new type will not
     * compile until it is mapped to a key. For example, WHY_IS_PERMISSION_REQUIRED_OFFLINE_SCAN
     * maps to "bt.permission_required.why".
     */
    val screenKey: String
        get() = when (argsViewModel.permissionType) {
            BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_OS_PWL,
            BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_BLE_AUTOFILL,
            BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_PROXIMITY_VERIFICATION,
            BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_OFFLINE_SCAN -> "bt.permission_required.why"
            BluetoothPermissionType.WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED,
            BluetoothPermissionType.WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED_OFFLINE_SCAN -> "bt.enablement_required.why"
        }

    override fun getName(): String = screenKey
}
