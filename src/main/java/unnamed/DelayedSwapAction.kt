package unnamed

/**
 * Runs the scheduler's time source between zero and [timeout], in reverse order when
 * [reverse] is set.
 */
class DelayedSwapAction(
    val reverse: Boolean,
    val containerConstraint: Scheduler,
    val timeout: Long
) {
    suspend fun swap() {
        // When reverse is set, the arguments are swapped so the run goes from timeout down to
        // zero.
        if (!reverse) containerConstraint._timeSource.delayBetween(0L, timeout)
        else containerConstraint._timeSource.delayBetween(timeout, 0L)
    }
}
