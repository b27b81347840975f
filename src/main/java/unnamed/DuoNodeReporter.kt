/*
 * Builds a string-keyed diagnostic map about wearable nodes and their capabilities. buildReport
 * asks WearNodeRepository for the local node, the connected nodes and the nodes carrying each of
 * two capabilities. It then appends two capability listings from collectCapabilities, reachable
 * nodes first and all nodes second. collectCapabilities issues one capabilities call, waits at
 * most ten seconds, and turns any exception into a single failure entry, so a failed lookup still
 * leaves the rest of the report intact.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.withContext

class DuoNodeReporter(
    context: Context,
    val wearRepository: WearNodeRepository,
) {

    val mobileCapability = "transmit_duo_data"
    val wearCapability = "transmit_duo_data_wear_app"

    val mobileClient = ServiceClient(context, ServiceOptions, 0)
    val scheduler = ProtoCodes(1)

    /**
     * The two listings use different key prefixes, so both normally survive the merge. If both
     * fail, they share the key "Failed to get capabilities", and the filter-0 message replaces the
     * filter-1 one because map plus keeps the later entry.
     */
    suspend fun buildReport(): Map<String, String> =
            mapOf(
                    "currentNode" to wearRepository.getLocalNode().toString(),
                    "connectedNodes" to withContext(wearRepository.dispatcher) {
                        // Connected nodes come from the repository's mobile client and are awaited
                        // on the repository's dispatcher.
                        awaitTask(wearRepository.mobileClient.connectedNodes())
                    }.toString(),
                    "nodesWithDuoWear" to wearRepository.getNodesWithDuoWear().toString(),
                    "nodesWithDuoMobile" to wearRepository.getNodesWithDuoMobile().toString(),
                    "advertisingCapability" to mobileCapability,
                    "seekingCapability" to wearCapability
            ) + collectCapabilities(1) + collectCapabilities(0)

    suspend fun collectCapabilities(filter: Int): Map<String, String> =
            try {
                val report = LinkedHashMap<String, String>()
                val apiHandle = mobileClient.apiHandle
                val capabilityApi = mobileClient.apiImpl as CapabilityApiImpl
                // only 0 (all nodes) and 1 (reachable nodes) are valid filters
                if (filter != 0 && filter != 1) {
                    // This is thrown inside the try, so an invalid filter comes back as the
                    // failure entry. Its text is the exception class, since the exception carries
                    // no message.
                    throw IllegalArgumentException()
                }
                val call = GetAllCapabilitiesCall(capabilityApi, apiHandle, filter)
                apiHandle.api.execute(0, call)
                val task = toTask(call, CapabilitiesConverter)
                // A null result after the ten-second wait leaves the map empty instead of
                // producing a failure entry.
                val capabilities = awaitWithTimeout(10000L) { awaitTask(task) }
                if (capabilities != null) {
                    for (entry in capabilities.entries) {
                        val capability = entry.value
                        // For filter 1 and a capability named transmit_duo_data, the key is
                        // "Reachable nodes with transmit_duo_data". Filter 0 gives the "All"
                        // prefix.
                        report[(if (filter == 1) "Reachable" else "All") + " nodes with " + capability.getName()] =
                                capability.nodes().toString()
                    }
                }
                report
            } catch (e: Exception) {
                mapOf("Failed to get capabilities" to (e.message ?: e.javaClass).toString())
            }
}
