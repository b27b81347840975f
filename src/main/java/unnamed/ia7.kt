/*
 * Clears sync state on a SyncOwner, running store work on the store's dispatcher first; kind 0
 * then empties the sessions and posts a null selection, while other kinds set the state from the
 * store call's result.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.withContext

class SyncStatusUpdater(

    private val owner: SyncOwner,
    private val kind: Int
) {

    suspend fun invokeSuspend() {

        when(kind) {

            0 -> {

                owner.store.apply {

                    withContext(this.dispatcher, CoroutineLambda(this, null, 18))
                }

                owner.store.updateSessions(CopyOnWriteArrayList())

                owner.selection.post(null)
            }

            else -> {

                val _state = owner.state
                val inq = owner.store

                // A returned error marks the sync as failed.
                when(withContext(inq.dispatcher, MultiStepCoroutine(inq, null, 3))) {

                    // A null result counts as success: sessions are emptied, the state returns to
                    // IDLE, then an event is posted.
                    null -> {

                        inq.updateSessions(CopyOnWriteArrayList())

                        _state.value = SessionState.IDLE

                        owner.events.post(MultiStepFunction(21))
                    }

                    else -> {

                        _state.value = SessionState.FAILED
                    }
                }
            }
        }
    }
}
