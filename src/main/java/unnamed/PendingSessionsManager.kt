/*
 * Tracks sessions that local storage holds as not yet synced. loadSessions fetches them on the IO
 * dispatcher, and updateSessions swaps in the list and publishes through hasSessions whether it is
 * non-empty. removeSession queues a delete task, clears the stored copy's cached fields and
 * reports the outcome as a value rather than throwing.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class PendingSessionsManager(
    private val authenticator: Authenticator,
    private val sessionStorage: SessionStorage,
    private val networkExecutor: SessionUploader,
) {
    private val dispatcher = Dispatchers.IO
    private val hasSessionsMutable = MutableStateFlow(false)
    val hasSessions: StateFlow<Boolean> = hasSessionsMutable
    private var sessions = CopyOnWriteArrayList<Session>()

    /**
     * Any Throwable from queuing, casting or persisting is returned as FailureOutcome. Otherwise
     * the result is SuccessOutcome(Unit), including when no stored copy is found.
     */
    suspend fun removeSession(session: Session): Any {
        return try {
            networkExecutor.queue.execute(SessionDeleteTask(networkExecutor, session, null, 2))
            // Drop the stored copy's data and persist the change
            val store = (sessionStorage as LocalSessionStorage).store
            val stored = store.find(session.id)
            if (stored != null) {
                stored.cachedData = null
                stored.cachedMetadata = null
                stored.cachedPreview = null
                stored.cachedAttachments = null
                stored.cachedPayload = null
                stored.cachedExtras = null
                store.persist(true)
            }
            SuccessOutcome(Unit)
        } catch (e: Throwable) {
            FailureOutcome(e)
        }
    }

    fun getPendingSessions(): List<Session> {
        // Requires the storage to be a LocalSessionStorage, because any other implementation fails
        // the cast.
        return (sessionStorage as LocalSessionStorage).store
            .all()
            .filterIsInstance<Session>()
            .filterNot(Session::isSynced)
    }

    suspend fun loadSessions() {
        // Fetching happens only when the user is authenticated and at least one stored session is
        // unsynced. Because of short-circuiting, the store is not read when the user is
        // unauthenticated.
        if (authenticator.isAuthenticated() && getPendingSessions().isNotEmpty()) {
            val result = withContext(dispatcher, SessionFetchTask(this, null))
            updateSessions(result)
        }
    }

    /**
     * The list is replaced as a whole rather than merged. An empty list sets hasSessions to false.
     */
    fun updateSessions(updated: CopyOnWriteArrayList<Session>) {
        sessions = updated
        hasSessionsMutable.value = updated.isNotEmpty()
    }
}
