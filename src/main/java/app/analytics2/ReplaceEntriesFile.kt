package app.analytics2

import analytics.UiActionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ReplaceEntriesFile(
    private val store: FileLogger
) {
    suspend operator fun invoke() {
        // Holds the shared mutex so no flush or read runs during the replace.
        store.mutex.withLock {
            @Suppress("UNCHECKED_CAST")
            store.replaceHelper.replaceFile(store.logFile, UiActionHandler(1, store) as (String) -> Boolean)
        }
    }

    /** Runs this job in the scope on the dispatcher; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = scope.launch(dispatcher) { invoke() }
}
