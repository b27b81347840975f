/*
 * Sends the stored accounts to another device over Bluetooth while publishing progress through
 * state. runTransfer moves through Preparing, WaitingForDevice and SendingState: it serializes and
 * encrypts the accounts with the decoded key, opens a BluetoothSession carrying one packet, waits
 * for a connection event and then for a second session event, and finishes with success only if
 * the session reports completion. Key or encryption problems end in FailureState before any
 * session exists. session and transferJob are shared with onCleared, which cancels the job and
 * closes any open session.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class TransferWorker(
    private val context: Application,
    private val transactionRepository: AccountSource,
    private val accountSerializer: AccountSerializer,
    private val cipherFactory: ComposeLambdaDispatcher,
    private val keyProvider: KeyedAction,
    private val accountRepository: ActionData,
    private val pairingId: String?,
    private val encodedKey: String?,
    private val deviceName: String?,
) : ViewModel() {

    private val keyDecoder = KeyDecoder(2)

    /**
     * A null or blank name falls back to "another phone".
     */
    val resolvedDeviceName: String =
        deviceName
            ?.takeIf { it.isNotBlank() }
            ?: "another phone"

    private val resultState =
        MutableStateFlow<TransferUiState>(TransferUiState.Idle)
    val state: StateFlow<TransferUiState> = resultState

    /**
     * Kept so onCleared and the next runTransfer can close it.
     */
    var session: BluetoothSession? = null
    var transferJob: Job? = null

    override fun onCleared() {
        transferJob?.cancel(null)
        session?.close()
    }

    companion object {

        @JvmField
        val defaultCipherFactory = ComposeLambdaDispatcher(10)

        @JvmField
        val defaultCallback = TransferCallback(10)

        @JvmField
        val defaultListener = TransferListener(10)

        @JvmStatic
        suspend fun runTransfer(worker: TransferWorker) {
            val resultState = worker.resultState
            resultState.value = TransferUiState.Preparing

            // Any earlier session is closed first, so only one session is open at a time.
            worker.session?.close()
            worker.session = null

            // Parsing happens outside the try below, so a failure here propagates to the caller
            // instead of setting FailureState.
            val serviceUuid = UUID.fromString(worker.pairingId)
            val accounts = worker.transactionRepository.loadAccounts()
            val serializedAccounts = worker.accountSerializer.serialize(accounts)

            // The catch covers key decoding and encryption, including a null encodedKey through
            // !!; a null encryption result takes the run branch with its own message.
            val encryptedPayload = try {
                val key = worker.keyDecoder.decode(worker.encodedKey!!, 11)
                worker.keyProvider.encrypt(serializedAccounts, key)
            } catch (ex: Exception) {
                AppLog.logKeyFailure()
                val message = ex.message
                    ?: "Failed to decode symmetric key"

                resultState.value = TransferUiState.FailureState(message)

                return
            } ?: run {

                resultState.value =
                    TransferUiState.FailureState(
                        "Could not prepare encrypted payload"
                    )

                return
            }

            val appContext = worker.context
            val scope = worker.viewModelScope
            val serviceUuidStr = serviceUuid.toString()

            val session = BluetoothSession(
                appContext,
                scope,
                serviceUuid,
                listOf(TransferPacket(encryptedPayload, serviceUuidStr)),
            )

            worker.session = session
            resultState.value = TransferUiState.WaitingForDevice

            // Suspends until the first non-null event of the connection kind and casts it to
            // ConnectedDevice.
            val connection = SessionEventFlow(session.events, 1).first { it != null } as ConnectedDevice

            // A non-blank name given by the caller wins over the connected device's name or address.
            val deviceName = worker.deviceName?.takeIf { it.isNotBlank() }
                ?: connection.device?.name
                ?: connection.device?.address
                ?: "Unknown device"

            resultState.value = TransferUiState.SendingState(deviceName)

            // Waits for the next non-null event of the second kind before closing the session.
            SessionEventFlow(session.events, 2).first { it != null }

            session.close()
            worker.session = null

            // Success depends only on isComplete at this point; otherwise the state reports that
            // the transfer was interrupted.
            resultState.value = if (session.isComplete.value) {
                TransferUiState.SuccessState
            } else {
                TransferUiState.FailureState(
                    "Transfer interrupted before all accounts were sent"
                )
            }
        }
    }
}
