/*
 * Explains why a requirement such as Bluetooth, location or a permission is needed. It shows a
 * title and a two-item list built from the requirement held by the arguments-backed view model. A
 * second, graph-scoped view model serves as the base view model. If that one can unpause
 * Bluetooth, its finish event ends the container flow. getEventName maps each requirement to a
 * fixed event string.
 */
package com.welsarix.duomobile.ui.push_os_logon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsarix.duomobile.ui.requirement_enablement.RequirementType
import unnamed.ArgumentsProvider
import unnamed.BaseViewModel
import unnamed.BindingFragment
import unnamed.DefaultProducer
import unnamed.DiscoveringBluetoothState
import unnamed.EventSink
import unnamed.FinishContainerFlowCallback
import unnamed.GraphViewModelProducer
import unnamed.IconAndBodyItem
import unnamed.LazyValue
import unnamed.ObserverAdapter
import unnamed.ProvidesEventSink
import unnamed.ReasonItem
import unnamed.RequirementsAdapter
import unnamed.UnpauseBluetoothBeforeFinishingActivityViewModel
import unnamed.ValueProducer
import unnamed.ViewModelDelegate
import unnamed.WhyIsThisRequiredBinding
import unnamed.WhyIsThisRequiredViewModel

class WhyIsThisRequiredFragment(
    factoryProducer: ValueProducer = DefaultProducer(22),
    val finishContainerFlowCommand: ValueProducer = DefaultProducer(23),
) : BindingFragment<WhyIsThisRequiredBinding>(), ProvidesEventSink {
    /**
     * Holds the requirement for this screen and is read through the viewModel property.
     */
    val viewModelDelegate = ViewModelDelegate(WhyIsThisRequiredViewModel::class, ArgumentsProvider(this, 9), 1)
    /**
     * Resolved once on first read; createViewModel returns this instance.
     */
    val mainViewModelDelegate = LazyValue(GraphViewModelProducer(this, 29, factoryProducer))

    val adapter = RequirementsAdapter()
    /**
     * Returned by getEventSink, so every caller gets this same instance.
     */
    val sharedState = DiscoveringBluetoothState()

    override fun getEventSink(): EventSink = sharedState

    override fun createViewModel(): BaseViewModel<*> {
        return mainViewModelDelegate.value as BaseViewModel<*>
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WhyIsThisRequiredBinding {
        return WhyIsThisRequiredBinding::inflate
    }

    val viewModel: WhyIsThisRequiredViewModel
        get() {
            return viewModelDelegate.value as WhyIsThisRequiredViewModel
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast skips the finish observer when the main view model is another type, and so
        // does a null finishActivityEvent.
        val unpausingViewModel = createViewModel() as? UnpauseBluetoothBeforeFinishingActivityViewModel<*>
        if (unpausingViewModel != null) {
            val finishActivityEvent = unpausingViewModel.finishActivityEvent
            if (finishActivityEvent != null) {
                val owner = viewLifecycleOwner
                val callback = FinishContainerFlowCallback(this, 26)
                // Bound to viewLifecycleOwner, so the callback stops once the view is destroyed.
                finishActivityEvent.observe(owner, ObserverAdapter(14, callback))
            }
        }

        binding.requirements.layoutManager = LinearLayoutManager(requireContext())
        binding.requirements.adapter = adapter
        // The requirement holds a string resource id, and getString resolves it to text.
        binding.title.text = getString(viewModel.requirement.title)
        // Order is fixed: the icon and body item comes first, then the reason item.
        adapter.items =
            listOf(
                IconAndBodyItem(viewModel.requirement.body, viewModel.requirement.icon),
                // reason title, reason body
                ReasonItem(viewModel.requirement.reasonTitle, viewModel.requirement.reasonBody),
            )
        // The whole list is replaced, so the full data set is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun getEventName(): String {
        // Used as a return value, this when must cover every RequirementType with no else branch,
        // so a new enum value will not compile until it gets a branch here. For example,
        // BLE_PERMISSION_OS_PWL yields "bt.permission_required.why.os_pwl".
        return when (viewModel.requirement) {
            RequirementType.BLE_ADAPTER ->
                "bt.enablement_required.why"
            RequirementType.LOCATION_PERMISSION ->
                "gps.loc_enablement_required.why"
            RequirementType.BLE_AND_LOCATION_PERMISSION ->
                "gps.bt_and_loc_enablement_required.why"

            // Offline scan
            RequirementType.BLE_ADAPTER_OFFLINE_SCAN ->
                "bt.enablement_required.why.offline_scan"
            RequirementType.BLE_PERMISSION_OFFLINE_SCAN ->
                "bt.permission_required.why.offline_scan"
            RequirementType.BLE_PERMISSION_OS_PWL ->
                "bt.permission_required.why.os_pwl"
            RequirementType.BLE_PERMISSION_AUTOFILL ->
                "bt.permission_required.why.ble_autofill"

            RequirementType.BLE_PERMISSION_PROXIMITY_VERIFICATION ->
                "bt.permission_required.why.proximity_verification"
        }
    }
}
