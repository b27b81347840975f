package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block shared by several owners; [kind] selects what is done with [target] and [value].
 */
class DelayedResumeLambda(
    private val target: Any,
    private val value: Long,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Same fields as the primary constructor, taking value before target.
     */
    constructor(value: Long, target: Any, kind: Int) : this(target, value, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (target as ValueHolder).updater.update(value)
            1 -> {
                delay(value)
                (target as Expirable).expire()
            }
            // value is passed on wrapped in PackedValue.
            2 -> (target as Mover).moveTo(PackedValue(value), MoveDefaults.spec)
            3 -> {
                val status = target as WaitStatusState
                delay(value)
                // A SUCCESS set during the delay is kept; only other states become STILL_WAITING.
                if (status.value != WaitStatus.SUCCESS) {
                    status.value = WaitStatus.STILL_WAITING
                }
            }
            else -> {
                // The two delays add up to value ms. If value is below 8, the first delay is not
                // positive and returns at once, so the wait is 8 ms.
                delay(value - 8L)
                delay(8L)
                // Fail the pending request once the wait has elapsed
                (target as PendingRequest).continuation?.resumeWith(Result.failure(WaitTimeoutException(value)))
            }
        }
    }
}
