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
        // Appending and checking writeJob under the lock keep this from launching a second active
        // writer.
        fileLogger.mutex.withLock {
            // For example, tag "Sync" and message "done" give "[Sync] done".
            val entry = "[$tag] $message"
            fileLogger.pendingLogs += entry
            if (fileLogger.writeJob?.isActive != true) {
                fileLogger.writeJob = fileLogger.appScope.launch(fileLogger.ioDispatcher) {
                    FlushPendingEntries(fileLogger).invoke()
                }
            }
        }
    }

    /** Runs this job in the scope on the dispatcher; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = scope.launch(dispatcher) { invoke() }
}
