package app.ble

import app.push2.RegistrationResult
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reads one characteristic from a nearby BLE device that advertises a service; [BleClient] is the
 * implementation.
 */
interface BleTransport {
    val dispatcher: CoroutineDispatcher

    suspend fun findServiceAndReadCharacteristic(service: String, charName: String, timeout: Long): RegistrationResult<String>
}
