/*
 * Holds an EventQueue and a CoroutineWorker; invoking it always throws an IllegalStateException.
 */
package work

import androidx.work.CoroutineWorker

class DoWorkDelegateJob(
    private val queue: EventQueue,
    private val worker: CoroutineWorker
) {
    suspend operator fun invoke() {
        throw IllegalStateException("Not implemented")
    }
}
