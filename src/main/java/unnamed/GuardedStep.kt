/*
 * Wraps a downstream Collector so that each emitted value first passes through a suspending
 * predicate, with kind deciding whether a false answer stops the value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kind 0 forwards a value only while the predicate accepts it and aborts otherwise;
 * kind 1 runs the predicate first and then always forwards the value.
 */
class GuardedStep private constructor(
    val kind: Int,
    @JvmField val next: Collector,
    @JvmField val predicate: SuspendFunction2<Any?, Continuation<Any?>, Any?>
) : Collector {
    /**
     * Putting the predicate first in the argument list selects kind 0, the filtering guard; the
     * reversed order below selects kind 1.
     */
    constructor(predicate: SuspendFunction2<Any?, Continuation<Any?>, Any?>, next: Collector) : this(
        0,
        next,
        predicate
    ) {
    }

    constructor(next: Collector, predicate: SuspendFunction2<Any?, Continuation<Any?>, Any?>) : this(
        1,
        next,
        predicate
    ) {
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Passing the current continuation lets the predicate suspend, and its result,
                // whether returned directly or delivered on resume, is the Boolean verdict.
                val accepted = suspendCoroutineUninterceptedOrReturn<Any?> { predicate.invoke(value, it) }
                if (!(accepted as Boolean)) {
                    // The exception carries this step instance, and next never sees the rejected
                    // value.
                    throw GuardFailedException(this)
                }
                next.emit(value)
            }
            else -> {
                suspendCoroutineUninterceptedOrReturn<Any?> { predicate.invoke(value, it) }
                next.emit(value)
            }
        }
    }
}
