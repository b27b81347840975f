/*
 * collectFlows merges several flows: one launched task per flow sends indexed values into a shared
 * channel, the loop keeps the latest value for each slot, and the reducer gets a snapshot once
 * every slot holds a value. collectSessions checks each pending session with a network request and
 * keeps those that succeed.
 */
package unnamed

import com.welsarix.duokit.model.CheckAutoRestoreRevoke
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

suspend fun Provider2.collectFlows(
    flows: Array<Flow2>,
    transform: FlowHolder,
    reducer: Reducer,
    input: Collector
) {
    if (flows.isEmpty()) return

    var pendingCount = flows.size
    val latestValues = arrayOfNulls<Any>(flows.size)
    // UNSET marks empty slots, and pendingCount drops on each slot's first value; for example,
    // with three flows, values for slots 0 and 2 leave it at 1.
    latestValues.fill(FlowSentinels.UNSET)

    val channel: Channel<IndexedValue<Any>> =
        DragCallback.createChannel(flows.size, 6, null)
    val pendingFlows = AtomicInteger(flows.size)

    for (flowIndex in flows.indices) {
        CoroutineLauncher.launch(
            this,
            null,
            null,
            CoroutineTaskLambda(
                flows,
                flowIndex,
                pendingFlows,
                channel,
                null,
                0
            ),
            3
        )
    }

    // Marks which slots were already updated in the current batch.
    val seenIndices = ByteArray(flows.size)
    var batchMarker: Byte = 0

    while (true) {
        batchMarker++

        val newValue = channel.receiveCatching().getOrNull() ?: break

        // Values already queued are drained with tryReceive until none remain or a slot repeats in
        // this batch; the repeated value is still stored before the break.
        var currentValue: IndexedValue<Any>? = newValue
        while (currentValue != null) {
            val index = currentValue.index
            val previous = latestValues[index]
            latestValues[index] = currentValue.value

            if (previous === FlowSentinels.UNSET) pendingCount--
            if (seenIndices[index] == batchMarker) break

            seenIndices[index] = batchMarker
            currentValue = channel.tryReceive().getOrNull()
        }

        // Emits only once every flow has produced at least one value.
        if (pendingCount == 0) {
            val updates = arrayOfNulls<StateUpdate>(transform.stateFlows.size)
            @Suppress("UNCHECKED_CAST")
            latestValues.copyInto(updates as Array<Any?>)
            reducer(input, updates)
        }
    }
}

suspend fun Provider2.collectSessions(
    manager: PendingSessionsManager
): CopyOnWriteArrayList<DuoAccount> {
    val sessions = manager.getPendingSessions()

    // Keeps only sessions whose check returned a result without failing.
    val filtered = sessions.map { session ->
        val revoke = try {
            val executor = manager.networkExecutor
            executor.requests.run(
                NetworkRequest(
                    executor,
                    session,
                    null,
                    0
                )
            ) as CheckAutoRestoreRevoke?
        } catch (_: Throwable) {
            null
        }

        if (revoke != null) session else null
    }.filterNotNull()

    return CopyOnWriteArrayList(filtered)
}
