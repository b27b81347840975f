package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Installs [job] as the store's current job, cancelling and joining the one it replaces,
 * then hands the arguments on to the store.
 */
class SwapJobCoroutine(
    val longArg: Long,
    val options: SessionOptions,
    val job: SessionJob,
    val store: SessionStore,
    val firstArg: String,
    val secondArg: String,
    val thirdArg: String,
) : suspend (CoroutineHost) -> Any? {

    override suspend fun invoke(scope: CoroutineHost): Any? {
        val previous = store.currentJob
        // The new job is published before the old one is stopped, so readers of currentJob never
        // see the job being cancelled.
        store.currentJob = job
        if (previous != null) {
            try {
                JobControl.cancelAndJoin(previous)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Failures while stopping the previous job are ignored.
            }
        }
        try {
            // The reset runs only after the previous job has been joined or failed to stop, so it
            // does not overlap it.
            SessionStore.resetState(store)
        } catch (e: Throwable) {
            // Failures while resetting are ignored as well.
        }
        return SessionStore.runJob(store, firstArg, secondArg, thirdArg, longArg, options)
    }
}
