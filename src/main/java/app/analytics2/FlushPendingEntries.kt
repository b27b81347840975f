/*
 * After a two-second wait, appends a snapshot of the pending log lines to the log file and clears
 * them, both under the store's mutex.
 */
package app.analytics2

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds

class FlushPendingEntries(
    private val store: FileLogger
) {
    suspend operator fun invoke() {
        delay(2.seconds)
        store.mutex.withLock {
            store.appendHelper.appendLinesToFile(store.logFile, store.pendingLogs.toList())
            store.pendingLogs.clear()
        }
    }
}
