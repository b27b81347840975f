/*
 * Wraps a flow so that collecting it runs the delegate into a GuardedStep built from the transform
 * and the downstream collector. In mode 0, collection can end early: an ExceptionWrapper owned by
 * this collector's guard is absorbed, and then the coroutine is checked for cancellation. Any
 * other wrapper is rethrown.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal class FlowCollectorAdapter<T, R>(
    private val delegate: Flow2,
    private val transform: SuspendFunction2,
    private val mode: Int,
) : Flow2 {
    override suspend fun collect(collector: Collector) {
        when (mode) {
            0 -> {
                val guard = GuardedStep<T, R>(transform, collector)
                try {
                    delegate.collect(guard)
                } catch (throwable: ExceptionWrapper) {
                    // Only the abort raised by this collector is swallowed
                    if (throwable.owner !== guard) throw throwable
                    TaskAwaiter2.ensureActive(coroutineContext)
                }
            }
            else -> delegate.collect(GuardedStep<T, R>(collector, transform))
        }
    }
}
