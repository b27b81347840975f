/*
 * Reads an encrypted BLE characteristic and returns one string field from its decrypted JSON. The
 * method first checks the Bluetooth consent state, then asks BleClient for the characteristic
 * text. It decrypts that text with KeystoreCrypto using the caller's key, parses it as a JSON
 * object and returns the member named characteristicName. Unlike BleClient, it reports failures by
 * logging them and rethrowing.
 */
package app.ble

import analytics.errors.DevAnalyticsException
import android.app.Application
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.google.gson.JsonParser
import app.consent.BluetoothPermissionState
import app.consent.ConsentStatus
import exceptions.ExceptionProvider
import app.keystore.KeystoreCrypto
import app.push2.ErrorResult
import app.push2.SuccessResult

class EncryptedCharacteristicReader(app: Application, private val bluetoothStatusReporter: BluetoothPermissionState) {
    private val bleClient = BleClient(app)
    private val analyticsReporter = ExceptionProvider.manager
        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")
    private val keyStoreSigner = KeystoreCrypto()
    suspend fun readDecryptedCharacteristic(
        service: String,
        decryptionKey: String,
        characteristicName: String,
        timeout: Long?
    ): String {
        if (bluetoothStatusReporter.getPermissionState() != ConsentStatus.ALLOWED) {
            // Statuses are matched by position; the ones not listed fall through to the scan.
            when (bluetoothStatusReporter.getPermissionState().ordinal) {
                // Because states are matched by ordinal, reordering ConsentStatus changes which
                // exception each state raises. Ordinal 0 throws an IllegalStateException with no
                // message.
                0 -> throw IllegalStateException()
                2, 4, 6 -> throw BluetoothNotPermittedException()
                3 -> throw BleProtocolException("Bluetooth off")
            }
        }

        // A null timeout becomes 15000 ms, which BleClient applies to the scan and to the read
        // separately.
        val result = bleClient.findServiceAndReadCharacteristic(
            service = service,
            charName = service,
            timeout = timeout ?: 15000L
        )

        return when (result) {
            is ErrorResult<String> -> {
                // BleClient has already logged this failure; it is logged again under a retrieval
                // issue, and the original throwable is rethrown unchanged.
                analyticsReporter.logIssue(
                    DevAnalyticsException(
                        DevAnalyticsIssue.ERROR_RETRIEVING_CHARACTERISTIC,
                        result.throwable
                    )
                )
                throw result.throwable
            }
            is SuccessResult<String> -> {
                try {
                    val value =
                        keyStoreSigner.decrypt(result.data, decryptionKey).toString(Charsets.UTF_8)
                    // The decrypted text must be a JSON object. If the key is missing, get returns
                    // null and .asString throws a NullPointerException, which the catch below logs
                    // and rethrows.
                    val unwrappedData = JsonParser.parseString(value)
                        .asJsonObject
                        .get(characteristicName)
                        .asString
                    // A value made only of whitespace, such as "  ", fails here with an
                    // IllegalStateException.
                    check(unwrappedData.isNotBlank() && unwrappedData.isNotEmpty()) { "Unwrapped value should not be blank" }
                    return unwrappedData
                } catch (e: Exception) {
                    // Decryption, parsing and check failures are all logged under one issue type
                    // before the same exception is rethrown.
                    analyticsReporter.logIssue(
                        DevAnalyticsException(
                            DevAnalyticsIssue.ERROR_PARSING_ENCRYPTED_BT_PAYLOAD,
                            e
                        )
                    )
                    throw e
                }
            }
        }
    }
}
