// Stand-in for the Bluetooth LE link between two phones during an account transfer (the sending
// phone advertises a GATT service under the pairing id and serves the sealed account list; the
// receiving phone finds it and reads it). There is no other phone and no radio here: a sending
// phone is the stand-in SendingPhone in this process, and nothing else ever advertises.
package transfer

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

object NearbyPhones {
    private val advertised = MutableStateFlow<Map<UUID, String>>(emptyMap())

    /** A sending phone offers [payload] under [pairingId] until a receiver reads it. */
    fun advertise(pairingId: UUID, payload: String) {
        advertised.update { it + (pairingId to payload) }
    }

    /**
     * Waits until a phone advertises [pairingId], reports the connection through [onConnected] and
     * returns the payload it serves; the advertisement ends with the read.
     */
    suspend fun awaitPayload(pairingId: UUID, onConnected: () -> Unit): String {
        val payload = advertised.map { it[pairingId] }.filterNotNull().first()
        onConnected()
        advertised.update { it - pairingId }
        return payload
    }
}
