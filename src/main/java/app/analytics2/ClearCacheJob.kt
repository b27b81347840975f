package app.analytics2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import kotlinx.coroutines.sync.withLock

class ClearCacheJob(
    private val fileLogger: FileLogger
) {
    suspend operator fun invoke() {
        // Waits for the writer to finish cancelling before the buffer and file are cleared.
        fileLogger.writeJob?.let { job ->
            job.cancel()
            job.join()
        }
        fileLogger.mutex.withLock {
            fileLogger.pendingLogs.clear()
            fileLogger.logFile.takeIf(File::exists)
                ?.delete()
        }
    }

    /** Runs this job in the scope on the dispatcher; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = scope.launch(dispatcher) { invoke() }
}
