package app.push.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the holder's delay, then clears its state.
 */
class PushTimeoutReset(private val holder: PushDenialViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Runs inside the given scope, so cancelling it skips the reset.
        delay(holder.delayMillis)
        // Clears whatever state the holder shows.
        holder.stateHolder.value = null
    }

}
