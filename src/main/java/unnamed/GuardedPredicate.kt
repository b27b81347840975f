package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Collector that hands [next] and each value to [predicate];
 * it throws when the [predicate] returns false.
 */
internal class GuardedPredicate(
    val predicate: ThreeArgFunction,
    val next: Collector
) : Collector {

    override suspend fun emit(candidate: Any?) {
        // next goes in as the first argument and candidate as the second.
        val success = suspendCoroutineUninterceptedOrReturn<Any?> { predicate.invoke(next, candidate, it) } as Boolean
        if (!success) {
            throw GuardFailedException(this)
        }
    }
}
