package app.push.ui

import app.flow3.CompletedStateViewModel
import kotlinx.coroutines.delay

/**
 * Waits for the given delay, then hands the session's completion action on.
 */
class DelayedSubmitJob(private val delayMillis: Long, private val session: CompletedStateViewModel) {
    suspend fun run() {
        delay(delayMillis)
        // Throws IllegalStateException if the session is not completed after the delay; nothing is
        // dispatched then.
        check(session.completed)
        session.scope.complete(
            session.completedStateProvider.completionAction()
        )
    }
}
