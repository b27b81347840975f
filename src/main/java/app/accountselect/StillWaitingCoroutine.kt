package app.accountselect

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Flips [status] to [ProgressState.STILL_WAITING] after [delayMillis], unless it is already [ProgressState.SUCCESS]. */
private class StillWaitingCoroutine(
    private val delayMillis: Long,
    private val status: MutableState<ProgressState>,
) {
    suspend fun run() {
        delay(delayMillis)
        // A SUCCESS set during the delay is never overwritten.
        if (status.value != ProgressState.SUCCESS) {
            status.value = ProgressState.STILL_WAITING
        }
    }
}
