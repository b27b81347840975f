/*
 * Looks up wearable nodes that carry either of two capabilities, the ids of connected nodes, and
 * the local node. Capability lookups go through wearClient, while connected nodes and the local
 * node go through mobileClient. Each lookup has its own failure rule: getNodesWithDuoMobile turns
 * every non-cancellation error into an empty set, and getNodesWithDuoWear does so only for
 * timeout, interruption and execution failures. getLocalNode yields null on anything, and
 * getConnectedNodeIds lets errors through. Diagnostics pass through reportIssue, which does
 * nothing unless debugFlow holds true.
 */
package unnamed

import android.content.Context

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.google.android.gms.wearable.internal.zzib

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class WearNodeRepository (
    context: Context,
    val debugFlow: StringCell,
    val nodeFlow: StringCell,
    val issueHandler: Logger5,
    val analyticsLogger: BackupLogHolder
) {

    var hasWearableAPI: Boolean? = null

    var hasGmsApi: Boolean? = null

    val dispatcher = DispatcherProvider

    val mobileClient = ServiceClient(context, ServiceOptions, 2)
    val scheduler = ProtoCodes(1)
    val wearClient = ServiceClient(context, ServiceOptions, 0)

    init {
        // the scope is built but not kept
        newScope(plusContext(newSupervisorJob(), CoroutineDefaults.context))
    }

    /**
     * Returns false both when no node has the capability and when getNodesWithDuoWear catches an
     * error and returns an empty set.
     */
    suspend fun hasDuoWearNodes(): Boolean = getNodesWithDuoWear().isNotEmpty()

    /**
     * Cancellation is rethrown; every other Throwable is reported and then yields an empty set.
     */
    suspend fun getNodesWithDuoMobile(): Set<zzib> =
            try {
                getNodesWithCapability("transmit_duo_data")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                reportCaughtError()
                emptySet()
            }

    suspend fun getNodesWithDuoWear(): Set<zzib> {
        val nodeWatcher = try {
            // Only the three exception types below are caught here. Anything else, cancellation
            // included, propagates to the caller.
            getNodesWithCapability("transmit_duo_data_wear_app")
        } catch (e: TimeoutException) {
            reportIssue(
                    AnalyticsIssueEvent(
                            DevAnalyticsIssue.WEARABLE_ERROR,
                            e
                    ),
                    "WearableException: timed out trying to get nodes with Duo Wear"
            )
            return emptySet()
        } catch (e: InterruptedException) {
            reportIssue(
                    AnalyticsIssueEvent(
                            DevAnalyticsIssue.WEARABLE_ERROR,
                            e
                    ),
                    "WearableException: getting nodes with Duo Wear interrupted"
            )
            return emptySet()
        } catch (e: ExecutionException) {
            // The wrapped cause, not the ExecutionException itself, is sent as the analytics
            // error. The log line names the cause's class and keeps the wrapper's message.
            reportIssue(
                    AnalyticsIssueEvent(
                            DevAnalyticsIssue.WEARABLE_ERROR,
                            e.cause
                    ),
                    "WearableException: Getting capability info failed with ${e.cause?.javaClass}\n" +
                            e.message
            )
            return emptySet()
        }

        // Counts the nodes whose d is true. With three nodes of which one has d set, the log reads
        // "Nodes with Duo Wear: 3 Nearby nodes with Duo Wear: 1".
        val nearbyCount = nodeWatcher.count { it.d }

        // A null event means this success summary is only logged and never sent as an analytics
        // issue.
        reportIssue(
                null,
                "WearableEvent: Nodes with Duo Wear: ${nodeWatcher.size} " +
                        "Nearby nodes with Duo Wear: $nearbyCount"
        )

        return nodeWatcher
    }

    suspend fun getNodesWithCapability(capability: String): Set<zzib> =
            withContext(dispatcher) {
                // Runs on the shared dispatcher and returns the result's node set as is, so an
                // empty set means no node advertises the capability.
                awaitTask(wearClient.capability(capability)).nodes()
            }

    suspend fun getConnectedNodeIds() =
            withContext(dispatcher) {
                awaitTask(mobileClient.connectedNodes())
            }.map { it.a }

    suspend fun getLocalNode(): zzib? =
            try {
                val apiHandle = mobileClient.apiHandle
                // fails when the client carries no node API
                mobileClient.apiImpl as NodeApiImpl
                val call = GetLocalNodeCall(apiHandle, 0)
                apiHandle.api.execute(0, call)
                val task = toTask(call, LocalNodeConverter)
                // Follows the same call, execute and convert sequence as
                // DuoNodeReporter.collectCapabilities, but with no timeout, so this waits as long
                // as the task takes.
                awaitTask(task)
            } catch (e: Throwable) {
                // Catching Throwable covers cancellation too, so a cancelled caller receives null
                // here rather than a CancellationException.
                null
            }

    fun reportIssue(analyticsEvent: AnalyticsIssueEvent?, message: String) {
        // Comparing with true treats a null value like false. With debugging off, neither the
        // analytics report nor the log line happens.
        if (debugFlow.getValue() == true) {
            if (analyticsEvent != null) {
                (issueHandler as AnalyticsIssueReporter).report(analyticsEvent)
            }
            analyticsLogger.logger.log(message)
        }
    }
}
