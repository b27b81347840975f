package app.analytics2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class LogEntryJob(
    private val fileLogger: FileLogger,
    private val tag: String,
    private val message: String
) {
    suspend operator fun invoke() {
        // Appending and checking under the lock keep this from launching a second writer while one
        // is still to flush. An empty buffer means no writer is still to flush it (a writer clears
        // it under this lock, just before it ends), so one is launched then too.
        fileLogger.mutex.withLock {
            // For example, tag "Sync" and message "done" give "[Sync] done".
            val entry = "[$tag] $message"
            val flushed = fileLogger.pendingLogs.isEmpty()
            fileLogger.pendingLogs += entry
            if (flushed || fileLogger.writeJob?.isActive != true) {
                fileLogger.writeJob = fileLogger.appScope.launch(fileLogger.ioDispatcher) {
                    FlushPendingEntries(fileLogger).invoke()
                }
            }
        }
    }

    /** Runs this job in the scope on the dispatcher; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = scope.launch(dispatcher) { invoke() }
}
