/*
 * Emits one value to the collector and then always throws an ExceptionWrapper carrying token, so
 * callers never get a normal return.
 */
package unnamed

object SuspendThrowHelper {
    @JvmStatic
    suspend fun emitAndAbort(collector: Collector, value: Any?, token: Any?): Nothing {
        collector.emit(value)
        throw ExceptionWrapper(token)
    }
}
