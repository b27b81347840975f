package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * With [state] 0, forwards a value only when it differs from the previous one.
 * Otherwise forwards every value and records a downstream failure in [lastValue].
 */
class DistinctEmitter private constructor(
    val state: Int,
    val lastValue: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, lastValue: Ref.ObjectRef<Any?>) :
        this(1, lastValue, downstream)

    // The source is not used; the previous value is kept in lastValue.
    constructor(source: t92, lastValue: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) :
        this(0, lastValue, downstream)

    override suspend fun emit(value: Any?) {
        if (state != 0) {
            try {
                downstream.emit(value)
            } catch (e: Throwable) {
                // The failure is kept in lastValue and rethrown.
                lastValue.element = e
                throw e
            }
            return
        }
        val previous = lastValue.element
        // Values equal by equals are dropped unless lastValue holds taa.a.
        if (previous !== taa.a && previous == value) return

        // Recorded before emitting, so a throwing downstream still counts as seen.
        lastValue.element = value
        downstream.emit(value)
    }
}
