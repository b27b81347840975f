package app.mitalin

import analytics.events.DeviceHealthEvent
import analytics.events.HealthEntry
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import security.checkup.MitaLinInfo

/**
 * Turns each checkup snapshot of the repository into list items (passing, failing or unknown per
 * entry) and posts their summary to the view model's liveEvents.
 */
class InitialLoad(private val viewModel: MitaLinViewModel) {
    suspend operator fun invoke() {
        viewModel.deviceHealthRepository.infoStateController.collect { info ->
            val items = ArrayList<MitaLinItem>()
            for (entry in DeviceHealthEvent.checkupEntries(info as MitaLinInfo)) {
                val healthEntry = entry as HealthEntry
                // Status 3 is a pass, 2 a fail and 1 unknown.
                items.add(
                    when (healthEntry.status) {
                        3 -> PassingItem(healthEntry.info)
                        2 -> FailingItem(healthEntry.info)
                        else -> UnknownItem(healthEntry.info)
                    }
                )
            }
            viewModel.liveEvents.value = MitaLinSummary(items)
        }
    }

    /** Runs this job in the view model's scope; the view model starts it this way. */
    fun launch(): Job = viewModel.viewModelScope.launch { invoke() }
}
