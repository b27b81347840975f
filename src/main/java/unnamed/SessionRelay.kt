/*
 * Tracks at most one open session and reports its start and close to the background manager.
 * Main-pass input events of type 4 and 5 launch coroutines that open or close it. An owner stop or
 * destroy closes it at once through the non-suspending tryEmit.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionRelay : ScopedNode(), JobCompiled {

    lateinit var manager: BackgroundManager

    /**
     * Non-null while a session is open; a further start is ignored until it is cleared.
     */
    var sessionRef: SessionStart? = null

    override fun ownerStop() {
        cancelSession()
    }

    override fun ownerDestroy() {
        cancelSession()
    }

    // Closes the open session without suspending.
    fun cancelSession() {
        sessionRef?.let {
            manager.tryEmit(SessionClose(it))
            sessionRef = null
        }
    }

    private suspend fun startSession() {
        if (sessionRef == null) {
            val newRef = SessionStart()
            manager.emit(newRef)
            // Set after the start event is emitted, so a later close carries the same reference
            // that was announced.
            sessionRef = newRef
        }
    }

    private suspend fun stopSession() {
        sessionRef?.let {
            manager.emit(SessionClose(it))
            sessionRef = null
        }
    }

    override fun on(source: InputEvent, key: InputPass, size: Long) {
        if (key == InputPass.Main) {
            // Event type 4 opens the session, type 5 closes it.
            when (source.type) {
                4 -> {
                    coroutineScope.launch { startSession() }
                }
                5 -> {
                    coroutineScope.launch { stopSession() }
                }
            }
        }
    }
}
