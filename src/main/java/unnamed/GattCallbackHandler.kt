/*
 * Carries one Bluetooth LE GATT request to a single result delivered through a continuation. A
 * successful connection state change leads to service discovery, optionally after a one-time cache
 * refresh. Discovered services are searched for the requested characteristic, which is handed to a
 * caller-supplied write callback. The result then arrives either from a characteristic read or
 * from notification packets that are accumulated and reassembled. Both completion helpers
 * disconnect and close the gatt client before resuming the continuation. The read, connection and
 * discovery callbacks return early once the continuation is no longer active.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.lang.reflect.Method
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * connectionPolicy decides whether a rejected write or discovery request is reported as a failure,
 * and reassembleChunks is passed unchanged to packet reassembly.
 */
class GattCallbackHandler(
    private val continuation: GattContinuation,
    private val logger: GattLogger,
    private val analyticsSink: TrackingCallback,
    private val sessionState: GattSessionState,
    private val scopeHolder: CoroutineScopeImpl,
    private val connectionPolicy: ActivationCodeSource,
    private val autoConnect: Boolean,
    private val reassembleChunks: Boolean,
) {
    // Looks up a method of the gatt client by its name
    private val reflectionCache: (BluetoothGatt, String) -> Method =
        { target, name -> target.javaClass.getMethod(name) }
    /**
     * Holds the notification packets of the current transmission in arrival order; shared by every
     * call to onNotificationPacket.
     */
    private val pendingPackets = mutableListOf<ByteArray>()

    /**
     * A null packet is only logged: it is neither stored nor able to end the transmission. For
     * example, start, middle and end packets arrive and leave three entries, and the end packet
     * triggers reassembly of all three.
     */
    fun onNotificationPacket(gatt: BluetoothGatt, packet: ByteArray?) {
        logger.log("got packet with value ${packet?.let { HexUtils.toHex(it) }}")
        val store = pendingPackets
        packet?.let { data ->
            logger.log("Accumulating data packet #${PacketUtils.sequenceNumber(data)}")
            // A second start packet while data is stored drops the earlier partial transmission,
            // so only packets from the newest start are reassembled.
            if (PacketUtils.isStartPacket(data) && store.isNotEmpty()) {
                logger.log(
                    "Received start packet, but already started accumulation. Clearing stored payloads",
                )
                store.clear()
            }
            store.add(data)
        }

        // The end packet has already been added at this point, so it is part of the reassembled
        // payload.
        if (packet != null && PacketUtils.isEndPacket(packet)) {
            logger.log("Received end packet, reconstructing and resuming")
            try {
                logger.log("Received final transmission, resuming.")
                completeWithResult(
                    gatt,
                    PacketHelper.reassemblePackets(store, reassembleChunks),
                )
            } catch (exception: IllegalArgumentException) {
                logger.log("Failed to reassemble payload: ${exception.message}")
                completeWithException(exception, gatt)
            }
        }
    }

    /**
     * A non-success status or a null value is thrown inside the try so that the catch routes both
     * into the same cleanup and failure path as any other exception.
     */
    fun onCharacteristicRead(status: Int, gatt: BluetoothGatt, data: ByteArray?) {
        if (continuation.continuationState() !is ActiveContinuation) {
            logger.log("Characteristic read called with status $status, but continuation is no longer active.")
            return
        }

        try {
            when {
                status != BluetoothGatt.GATT_SUCCESS -> {
                    logger.log("Characteristic read completed with non-success status $status, throwing.")
                    throw GattOperationException()
                }

                data == null -> {
                    logger.log("Characteristic read completed with a null value, throwing.")
                    throw GattOperationException()
                }

                else -> {
                    logger.log("Received the following payload: ${HexUtils.toHex(data)}")
                    logger.logDebug("onCharacteristicRead called back with non-null characteristic, completing.")
                    completeWithResult(gatt, data)
                }
            }
        } catch (exception: Exception) {
            logger.log("Failed to read characteristic with exception $exception")
            completeWithException(exception, gatt)
        }
    }

    /**
     * discover is supplied by the caller; it starts service discovery and returns whether the
     * request was accepted.
     */
    fun onConnectionStateChanged(
        gatt: BluetoothGatt?,
        status: Int,
        newState: Int,
        discover: () -> Boolean,
    ) {
        if (continuation.continuationState() !is ActiveContinuation) {
            logger.log("Connection state changed with status $status and newState $newState, but continuation is no longer active.")
            return
        }
        logger.log("Connection state changed with status $status and newState $newState.")

        when (status) {
            BluetoothGatt.GATT_SUCCESS -> {
                logger.log("Connection status is success")
                when (newState) {
                    // A clean disconnect with success status resolves the request with a null
                    // payload, not with a failure.
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        logger.log("Connection now disconnected, completing with null.")
                        completeWithResult(gatt, null)
                    }

                    else -> {
                        logger.logDebug("onConnectionStateChange called back successfully.")
                        gatt?.let { gattConnection ->
                            val forceRefreshDueToOreoIssue = sessionState.device.bondState == BluetoothDevice.BOND_BONDED && !sessionState.cacheRefreshRequested
                            if (forceRefreshDueToOreoIssue) {
                                logger.log("Forcing cache refresh")
                                // Runs in a coroutine because the refresh waits 3 seconds before
                                // discovery; discovery still starts if the refresh fails, since
                                // refreshGattCache catches its own exceptions.
                                scopeHolder.launch {
                                    refreshGattCache(gattConnection, 3.seconds)
                                    handleServiceDiscoveryResult(gattConnection, discover)
                                }
                            } else {
                                logger.log("Not forcing cache refresh, starting service discovery")
                                handleServiceDiscoveryResult(gatt, discover)
                            }
                        } ?: run {
                            logger.log("Gatt is null, completing with exception.")
                            CoroutineUtils.recordEvent(analyticsSink, NullGattFailure, null)
                            completeWithException(NullGattException(), null)
                        }
                    }
                }
            }

            else -> {
                logger.log("Connection status is not success, completing with exception.")
                val exception =
                    GattConnectionException(
                        "Connection failed with status $status",
                    )
                completeWithException(exception, gatt)
            }
        }
    }

    /**
     * A returned status of 0 counts as accepted. A rejection completes the request only while the
     * continuation is active and the policy allows reporting; otherwise nothing is completed here.
     */
    fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        write: (BluetoothGattCharacteristic?) -> Int,
    ) {
        val status = write(characteristic)
        logger.log("Characteristic write request returned status: $status")
        if (status != 0 && continuation.continuationState() is ActiveContinuation) {
            if (connectionPolicy.shouldReport()) {
                completeWithException(
                    GattOperationException(status, "Characteristic write request was rejected"),
                    gatt,
                )
            }
        }
    }

    /**
     * Exceptions from the reflective lookup or the invoke are recorded and logged, not rethrown,
     * and the wait is skipped in that case.
     */
    private suspend fun refreshGattCache(
        gatt: BluetoothGatt,
        duration: Duration,
    ) {
        try {
            CoroutineUtils.recordEvent(analyticsSink, GattCacheRefreshRequested, null)
            val refreshMethod = reflectionCache(gatt, "refresh")
            refreshMethod.invoke(gatt)
            logger.log("Gatt cache refresh requested, waiting for $duration")
            sessionState.cacheRefreshRequested = true
            delay(duration)
        } catch (exception: Exception) {
            CoroutineUtils.recordEvent(analyticsSink, GattCacheRefreshFailure.INSTANCE, null)
            logger.log("Failed to refresh gatt cache with exception $exception")
        }
    }

    /**
     * Any throwable from disconnect or close is swallowed so that the continuation is still
     * resumed afterwards. A null gatt skips cleanup entirely.
     */
    private fun disconnectGatt(gatt: BluetoothGatt?) {
        gatt?.apply {
            try {
                logger.log("Disconnecting gatt connection")
                disconnect()
                logger.log("Disconnected gatt connection")
                logger.log("Closing gatt client")
                close()
                logger.log("Closed gatt client")
            } catch (exception: Throwable) {
                CoroutineUtils.recordEvent(analyticsSink, GattCloseFailure, null)
                logger.log("Error cleaning up gatt client: $exception")
            }
        }
    }

    /**
     * Shared by the direct and the post-refresh discovery paths; a rejected request fails the
     * request only under the same active-and-policy check as a rejected write.
     */
    private fun handleServiceDiscoveryResult(
        gatt: BluetoothGatt?,
        discover: () -> Boolean,
    ) {
        val success = discover()
        logger.log("Service discovery request accepted: $success")
        if (!success && continuation.continuationState() is ActiveContinuation) {
            if (connectionPolicy.shouldReport()) {
                val exception =
                    GattServiceException(
                        "Service discovery request was rejected",
                    )
                completeWithException(exception, gatt)
            }
        }
    }

    private fun completeWithResult(
        gatt: BluetoothGatt?,
        result: ByteArray?,
    ) {
        if (result == null) {
            logger.log("Gatt operation completed with null result.")
        } else {
            logger.log("Gatt operation completed with non-null result.")
        }

        // Cleanup runs before the continuation is resumed, so the gatt client is disconnected and
        // closed before the waiting caller continues.
        disconnectGatt(gatt)
        continuation.resumeWith(Result.success(result))
    }

    private fun completeWithException(
        exception: Exception,
        gatt: BluetoothGatt?,
    ) {
        logger.log("Gatt operation completed with exception $exception")
        disconnectGatt(gatt)
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * possibleServiceIds are tried in order and the first service present on the gatt wins.
     */
    fun onServicesDiscovered(
        status: Int,
        possibleServiceIds: List<String>,
        charId: String,
        gatt: BluetoothGatt,
        write: (BluetoothGattCharacteristic?) -> Unit,
    ) {
        if (continuation.continuationState() !is ActiveContinuation) {
            logger.log("Services discovered with status $status, but continuation is no longer active.")
            return
        }

        // The priority request result is only logged; a refusal does not stop discovery handling.
        if (gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)) {
            logger.log("Successfully requested high priority connection")
        } else {
            logger.log("Failed to request high priority connection")
        }

        var gattService: BluetoothGattService? = null
        for (serviceId in possibleServiceIds) {
            logger.log("Looking for service with service id $serviceId")
            gattService = gatt.getService(UUID.fromString(serviceId))
            if (gattService != null) {
                break
            }
        }

        if (gattService == null) {
            logger.log("Service not found with service id in $possibleServiceIds, throwing.")
            CoroutineUtils.recordEvent(analyticsSink, RequestedServiceNotFound, null)

            // Bond state and device type are converted to readable names only for the error
            // message.
            val bondState =
                when (gatt.device.bondState) {
                    BluetoothDevice.BOND_BONDING -> "BONDING"
                    BluetoothDevice.BOND_BONDED -> "BONDED"
                    BluetoothDevice.BOND_NONE -> "NONE"
                    else -> "UNKNOWN"
                }
            val deviceType =
                when (gatt.device.type) {
                    BluetoothDevice.DEVICE_TYPE_DUAL -> "DUAL"
                    BluetoothDevice.DEVICE_TYPE_LE -> "LE"
                    BluetoothDevice.DEVICE_TYPE_CLASSIC -> "CLASSIC"
                    else -> "UNKNOWN"
                }

            val errMsg =
                "\n          Service not found for device with bondState \n          $bondState\n          and bluetooth type $deviceType.\n        "

            completeWithException(GattServiceException(errMsg), gatt)
            return
        }

        logger.logDebug("onServiceDiscovered called back successfully.")
        CoroutineUtils.recordEvent(analyticsSink, RequestedCharOnService.INSTANCE, null)
        // Falls back to CHARACTERISTIC_ID when charId is not present on the found service.
        val characteristic =
            gattService.getCharacteristic(UUID.fromString(charId))
                ?: gattService.getCharacteristic(CHARACTERISTIC_ID)

        if (characteristic == null) {
            CoroutineUtils.recordEvent(analyticsSink, CharacteristicNotFound, null)
            logger.log("characteristic not found with char id $charId, throwing.")
            completeWithException(GattOperationException(), gatt)
            return
        }

        // No completion happens here; the handler remains waiting for a later write, read or
        // notification callback.
        write(characteristic)
    }
}
