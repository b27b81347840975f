package routing

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Emits [SharingCommand.START] while [index] is positive; otherwise waits, stops and waits again
 * when a second delay is set, and finally resets the replay cache.
 */
internal suspend fun emitWithDelays(
    emitter: FlowCollector<SharingCommand>,
    timing: um.y0_2,
    index: Int,
) {
    // Any positive index starts sharing at once and skips both delays.
    if (index > 0) {
        emitter.emit(SharingCommand.START)
        return
    }
    delay(timeMillis = timing.a)
    // With b at zero or less there is no STOP step; for a = 5000, b = 0 the cache resets after 5
    // s.
    if (timing.b > 0) {
        emitter.emit(SharingCommand.STOP)
        delay(timeMillis = timing.b)
    }
    emitter.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
