/*
 * Forwards upstream values to the collector, and each wait for the next value is bounded by the
 * timeout. A timeout of zero or less throws at once. Otherwise the upstream is buffered with
 * capacity 0 and opened as a channel in the receiver.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class TimeoutCollectLambda(
    private val timeout: Long,
    private val upstream: Flow2,
) {
    suspend fun invoke(receiver: Provider2, collector: Collector) {
        if (DurationMath.compare(timeout, 0L) <= 0) throw TimeoutCancellation(
            "Timed out immediately", null
        )
        val buffered = FlowOps.buffer(upstream, 0)
        val richFlow =
            buffered as? BufferedChannelFlow ?: ChannelFlowOperator(
                buffered
            )
        val channel = richFlow.openChannel(receiver)

        // Each pass waits for either the next value or the timeout.
        do {
            val select = ChannelCoroutine(coroutineContext)
            select.addClause(channel.receiveClause(), ResultCollector(collector, null, 0))
            val timeoutBlock = TimeoutFlowBlock(timeout, null)
            SelectTimeouts.addTimeout(select, Delays.toMillis(timeout), timeoutBlock)
            // Completes without suspending when a clause is already ready; the Boolean result
            // decides whether to loop again.
            val keepReceiving = if (select.canCompleteDirectly()) {
                select.completeDirectly()
            } else {
                select.awaitSelection()
            }
        } while (keepReceiving as Boolean)
    }
}
