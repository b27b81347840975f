/*
 * Calls the worker's f and passes its result to f.j, or passes any thrown error to f.k.
 */
package work

import androidx.work.CoroutineWorker

class WorkerRunJob(
    private val worker: CoroutineWorker
) {
    suspend operator fun invoke() {
        try {
            val result = worker.f()
            worker.f.j(result)
        } catch (error: Throwable) {
            worker.f.k(error)
        }
    }
}
