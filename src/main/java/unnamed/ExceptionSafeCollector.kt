/*
 * Collects an upstream flow, then runs a handler once, with the thrown failure or with null on
 * normal completion. On failure the handler runs on a collector that rethrows instead of emitting,
 * and the failure is then rethrown.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExceptionSafeCollector<T>(val upstream:SourceFlow<T>, val handler:suspend FlowCollector<T>.(Throwable?) -> Unit):Flow<T> {

    override suspend fun collect(collector:FlowCollector<T>) {
        try {
            this.upstream.collect(collector)
        }
        catch(t:Throwable) {
            // The handler sees the failure through a collector that rejects emissions.
            invokeHandlerSafely(RethrowingCollector(t), this.handler, t)
            throw t
        }
        // On success the handler may emit downstream, through a collector bound to the current
        // coroutine context.
        val checked:ContextCheckedCollector<T> = ContextCheckedCollector(collector, coroutineContext)
        try {
            checked.handler(null)
        } finally {
            checked.releaseIntercepted()
        }
    }
}
