/*
 * Debounces the values produced by upstream for a collector. A producer job feeds a channel, and
 * each pass of the loop races a receive from that channel against a timeout clause that is armed
 * only while a value is pending. The newest value lives in a ValueHolder shared with the select
 * blocks, and a DONE sentinel in it ends the loop. label and the four saved slots carry the
 * working state across suspensions, so invokeSuspend resumes at the right point. invoke must run
 * first, because it seeds the scope and collector that label 0 reads.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Re-emits values of [upstream] to a collector, debounced with a fixed 300 ms timeout. */
class DebouncedFlowCollector(
    @JvmField val timeoutSelector: TimeoutSelector,
    @JvmField val upstream: DataFlow,
    continuation: Continuation<*>?
) : SuspendableContinuation(3, continuation), ThreeArgFunction {
    /**
     * Pending value shared with the select blocks; null means nothing is waiting to be emitted,
     * and Sentinels.DONE means upstream has finished.
     */
    @JvmField var lastValue: ValueHolder? = null
    @JvmField var timeout: TimeoutHolder? = null
    @JvmField var label: Int = 0
    /**
     * Holds the scope until the first step runs and the collector after that, so what it holds
     * depends on label.
     */
    @JvmField var scopeOrCollector: Any? = null
    /**
     * Holds the collector until the first step runs, and after that the receive source, which is
     * the producer job.
     */
    @JvmField var collectorOrValues: Any? = null

    /**
     * Builds a fresh instance for each call so every collection has its own saved state, then puts
     * scope and collector in the slots that label 0 reads back.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as CoroutineScope2
        val collector = o1 as ValueCollector
        val continuation = o2 as Continuation<*>
        val next = DebouncedFlowCollector(timeoutSelector, upstream, continuation)
        next.scopeOrCollector = scope
        next.collectorOrValues = collector
        return next.invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Label 0 starts the producer, label 1 resumes after an immediate emit, and label 2
        // resumes after a select; any other label means resume was called before invoke.
        val label = this.label
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val collector: ValueCollector
        val values: ReceiveSource
        val last: ValueHolder
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                last = this.lastValue!!
                values = this.collectorOrValues as ReceiveSource
                collector = this.scopeOrCollector as ValueCollector
                ResultChecks.throwOnFailure(o)
            } else {
                val pendingTimeout = this.timeout!!
                last = this.lastValue!!
                values = this.collectorOrValues as ReceiveSource
                collector = this.scopeOrCollector as ValueCollector
                ResultChecks.throwOnFailure(o)
                last.value = null
                val select = SelectBuilder(context)
                if (last.value != null) {
                    SelectTimeouts.onTimeout(select, pendingTimeout.millis, CollectorBlock(collector, last, null, 3))
                }
                select.register(values.receiveClause(), ReceiveBlock(last, collector, null, 9))
                this.scopeOrCollector = collector
                this.collectorOrValues = values
                this.lastValue = last
                this.timeout = null
                this.label = 2
                if ((if (select.isRegistering()) select.awaitSelection(this) else select.completeSelection(this)) === suspended) {
                    return suspended
                }
            }
        } else {
            ResultChecks.throwOnFailure(o)
            val scope = this.scopeOrCollector as CoroutineScope2
            collector = this.collectorOrValues as ValueCollector
            // Starts the producer job on the caller's scope. The job itself is used as the receive
            // source, and a new empty holder means no value is waiting yet.
            val producer = ProducerBlock(upstream, null, 21)
            val channel = ChannelFactory.create(0, 4, OverflowPolicy.SUSPEND)
            val producerContext = ContextUtils.combine(scope, BlankContext.INSTANCE)
            val job = ProducerJob(producerContext, channel, true, true)
            job.start(StartMode.DEFAULT, job, producer)
            last = ValueHolder()
            values = job
        }
        // Each pass waits on one select; when the select completes without suspending, the loop
        // runs again at once with whatever the select blocks left in last.
        do {
            val current = last.value
            if (current === Sentinels.DONE) {
                return UnitResult.INSTANCE
            }
            val nextTimeout = TimeoutHolder()
            if (current != null) {
                // Every pending value gets the fixed 300 ms timeout; with no pending value the
                // holder keeps its default and only the receive clause is armed.
                nextTimeout.millis = 300L
                val millis = nextTimeout.millis
                if (millis < 0L) {
                    Failures.illegalArgument("Debounce timeout should not be negative")
                    return null
                }
                if (millis == 0L) {
                    var pending = last.value
                    if (pending === Sentinels.NULL_VALUE) {
                        pending = null
                    }
                    this.scopeOrCollector = collector
                    this.collectorOrValues = values
                    this.lastValue = last
                    this.timeout = nextTimeout
                    this.label = 1
                    if (collector.emit(pending, this) === suspended) {
                        break
                    }
                    last.value = null
                }
            }
            val select = SelectBuilder(context)
            // The timeout clause is registered only while a value is pending, so an idle stream
            // waits on the receive alone; its block gets the collector and the shared holder.
            if (last.value != null) {
                SelectTimeouts.onTimeout(select, nextTimeout.millis, CollectorBlock(collector, last, null, 3))
            }
            select.register(values.receiveClause(), ReceiveBlock(last, collector, null, 9))
            // State is saved before the select can suspend; timeout is cleared because a label 2
            // resume does not read it, and label 2 sends the resume back into the loop.
            this.scopeOrCollector = collector
            this.collectorOrValues = values
            this.lastValue = last
            this.timeout = null
            this.label = 2
        } while ((if (select.isRegistering()) select.awaitSelection(this) else select.completeSelection(this)) !== suspended)
        return suspended
    }
}
