package app.analytics2

import analytics.UiActionHandler
import kotlinx.coroutines.sync.withLock

class ReplaceEntriesFile(
    private val store: FileLogger
) {
    suspend operator fun invoke() {
        // Holds the shared mutex so no flush or read runs during the replace.
        store.mutex.withLock {
            store.replaceHelper.replaceFile(store.logFile, UiActionHandler(1, store))
        }
    }
}
