/*
 * Suspends each caller of waitForCompletion until its continuation is resumed or cancelled,
 * keeping that continuation in pendingJobs meanwhile; once closed is true, callers return at once.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PendingJobTracker : WaitHandle {

    val pendingJobs = ArrayList<CancellableContinuation<Unit>>()
    var closed : Boolean = false

    suspend fun waitForCompletion() {
        if(closed) {
            // Nothing to wait for once closed:
            return
        }

        var pending : CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cancellable ->
                pending = cancellable
                pendingJobs.add(cancellable)
            }
        } finally {
            // Runs on resume, failure and cancellation alike, so pendingJobs never keeps a
            // finished waiter.
            pending?.let { pendingJobs.remove(it) }
        }
    }
}
