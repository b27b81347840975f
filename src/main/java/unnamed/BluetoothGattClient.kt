/*
 * Finds a Bluetooth LE device advertising one of the requested service UUIDs, connects to it over
 * GATT and reads or writes one characteristic, turning the platform's callback APIs into suspend
 * calls. A one-shot read goes from readCharacteristicOnce through retryFetch and awaitWithTimeout
 * into readCharacteristic, which gets a device from findDevice (cache or fresh scan) and then
 * hands a continuation to a GATT callback through connectGatt. The DeviceCache created by one
 * retryFetch call is shared by all of its attempts, so a device scanned in one attempt is reused
 * by the next. The pendingResults list is shared by every scan this client starts. Reads return
 * Base64 text, and writes return a Boolean.
 */
package unnamed

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattConnectionSettings
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlin.coroutines.resume
import kotlin.time.Duration

/**
 * Each attempt runs as an async child of scope rather than inside the caller's job, so
 * awaitWithTimeout has to cancel it explicitly when it fails.
 */
class BluetoothGattClient(
    private val context: Context,
    private val clock: Clock,
    private val loggerFactory: LoggerFactory,
    private val gattConfig: GattConfig,
    private val scanConfig: ScanConfig,
    private val tracer: Tracer,
    private val bondStateHolder: MutableBondState,
    private val clock2: Clock2,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope
) {

    var lastScanTime: Long? = null

    /**
     * Resolved once at construction; the non-null cast throws at once if the platform returns no
     * Bluetooth service.
     */
    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Cached so connectGatt can choose between the settings-based connect overload (level 37 and
     * up) and the context-based one.
     */
    private val sdkVersion = Build.VERSION.SDK_INT
    /**
     * Only used on the level 37+ path, where GATT callbacks are delivered on this executor.
     */
    private val callbackExecutor: Executor = CallbackExecutor()

    /**
     * Reads a characteristic over GATT from the device advertising one of [serviceIds].
     *
     * @throws CharacteristicReadException when no value could be read
     * @return [ReadResult] containing the service ID and data of the characteristic read over GATT.
     */
    suspend fun readCharacteristic(
        serviceIds: List<String>,
        characteristicId: String,
        logger: GattLogger,
        deviceCache: DeviceCache,
        tracking: TrackingCallback,
        retry: Boolean,
        chunked: Boolean
    ): ReadResult {
        // findDevice either returns a session or throws, so everything below can assume a device
        // and a lowercase service id.
        val session = findDevice(serviceIds, logger, deviceCache, tracking)
        // Convert bluetooth device bondState to string either "BONDED", "BONDING", "NONE", or
        // "UNKNOWN"
        val devicePairedState = when (session.device.bondState) {
            BluetoothDevice.BOND_BONDED -> "BONDED"
            BluetoothDevice.BOND_BONDING -> "BONDING"
            BluetoothDevice.BOND_NONE -> "NONE"
            else -> "UNKNOWN"
        }
        // Update bond state metric holder with device bond state
        bondStateHolder.setValue(devicePairedState)
        logger.d("Fetching characteristic from device")
        // The continuation is given to GattCallbackHandler, which resumes it with the bytes or
        // with null; if connectGatt throws inside this block, the exception comes out of this
        // suspension to the caller.
        val value = suspendCancellableCoroutine<ByteArray?> { cont ->
            connectGatt(
                session.device,
                logger,
                tracking,
                BleGattCallback(
                    GattCallbackHandler(
                        cont,
                        logger,
                        tracking,
                        session,
                        gattConfig.scopeHolder,
                        gattConfig.connectionPolicy,
                        retry,
                        chunked
                    ),
                    serviceIds,
                    characteristicId,
                    Build.VERSION.SDK_INT
                )
            )
        }
        // A null value is turned into an exception so that retryFetch sees a Failure and may start
        // another attempt.
        if (value == null) {
            logger.d("Failed to get characteristic from device.")
            throw CharacteristicReadException()
        } else {
            logger.d("Successfully fetched characteristic from device")
        }
        logger.d("Clearing cached bluetooth device")
        // The raw bytes are returned Base64 encoded, so three bytes become four characters.
        return ReadResult(session.serviceId, Base64Encoder.encode(value))
    }

    /**
     * Follows the same path as readCharacteristic but with GattWriter and both handler flags set
     * to false, and it reports failure by returning false instead of throwing.
     */
    suspend fun writeCharacteristic(
        serviceId: String,
        characteristicId: String,
        data: String,
        logger: GattLogger,
        deviceCache: DeviceCache,
        tracking: TrackingCallback
    ): Boolean {
        val session = findDevice(listOf(serviceId), logger, deviceCache, tracking)
        logger.d("Writing characteristic to device")
        val value = suspendCancellableCoroutine<ByteArray?> { cont ->
            connectGatt(
                session.device,
                logger,
                tracking,
                GattWriter(
                    GattCallbackHandler(
                        cont,
                        logger,
                        tracking,
                        session,
                        gattConfig.scopeHolder,
                        gattConfig.connectionPolicy,
                        false,
                        false
                    ),
                    serviceId,
                    characteristicId,
                    data
                )
            )
        }
        // A write succeeded when the device answers with a leading zero byte
        val success = value?.isNotEmpty() == true && value[0] == 0x00.toByte()
        // For example [0x00, 0x07] counts as success, while [0x01], an empty array or null count
        // as failure.
        if (success) {
            logger.d("Successfully wrote characteristic to device")
        } else {
            logger.d("Failed to write characteristic to device")
        }
        logger.d("Clearing cached bluetooth device")
        return success
    }

    /**
     * Runs on ioDispatcher and makes up to connectionAttempts attempts; offload is passed as the
     * retry flag and forceRelease as the chunked flag of readCharacteristic.
     */
    suspend fun readCharacteristicOnce(
        serviceId: String,
        characteristicId: String,
        tracking: TrackingCallback,
        firstScanDuration: Long,
        connectionAttempts: Int,
        offload: Boolean,
        forceRelease: Boolean
    ): PageResult {
        val serviceIds = listOf(serviceId)
        val result = withContext(ioDispatcher) {
            retryFetch(connectionAttempts, tracking) { logger, deviceCache, attemptTracking ->
                PageResult.Success(
                    readCharacteristic(
                        serviceIds,
                        characteristicId,
                        logger,
                        deviceCache,
                        attemptTracking,
                        offload,
                        forceRelease
                    )
                )
            }
        }
        // The cast holds because the block given to retryFetch only ever wraps a ReadResult, so a
        // success is narrowed to its Base64 data, and a failure is passed on unchanged.
        return when (result) {
            is PageResult.Success<*> -> PageResult.Success((result.value as ReadResult).data)
            is PageResult.Failure -> result
        }
    }

    /**
     * Every other exception, including non-timeout cancellations, goes to the logger's reporter
     * under the logger's tag; awaitWithTimeout always passes false.
     */
    private fun reportException(e: Exception, logger: GattLogger, reportTimeouts: Boolean) {
        // Timeouts are expected while retrying and are only reported on request
        if (e is TimeoutCancellationException && !reportTimeouts) {
            return
        }
        val event = AnalyticsIssueEvent(DevAnalyticsIssue.BLUETOOTH_EXCEPTION, e)
        logger.reporter.report(event, logger.tag)
    }

    /**
     * On level 37+ the connection uses balanced priority, no preferred PHY option and the LE 1M
     * PHY, with callbacks on callbackExecutor; older levels connect directly (autoConnect false)
     * over the LE transport. The returned handle is only checked for null here; the callback
     * object receives all connection events.
     */
    private fun connectGatt(
        device: BluetoothDevice,
        logger: GattLogger,
        tracking: TrackingCallback,
        gattCallback: BluetoothGattCallback
    ) {
        logger.d("Connecting to device")
        val gatt: BluetoothGatt? = if (sdkVersion >= 37) {
            val connectionSettings: BluetoothGattConnectionSettings =
                GattConnectionSettingsCompat.setLe1mPhy(
                    GattConnectionSettingsCompat.setNoPreferredPhyOption(
                        GattConnectionSettingsCompat.setBalancedPriority(
                            GattConnectionSettingsCompat.newBuilder()
                        )
                    )
                ).build()
            device.connectGatt(connectionSettings, callbackExecutor, gattCallback)
        } else {
            device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        }
        if (gatt == null) {
            CoroutineUtils.recordEvent(tracking, ConnectGattFailure, null)
            logger.i("Failed to retrieve gatt profile for device")
            throw GattConnectionException()
        } else {
            logger.i("Retrieved gatt profile for device.")
        }
    }

    private suspend fun awaitWithTimeout(
        timeoutMillis: Long,
        logger: GattLogger,
        block: suspend () -> PageResult
    ): PageResult {
        // withTimeout only bounds the await, not the async block, so a timeout leaves the block
        // running until it is cancelled below.
        val deferred = scope.async { block() }
        try {
            return try {
                // For the last attempt the timeout is Long.MAX_VALUE milliseconds, which in
                // practice means no limit.
                withTimeout(timeoutMillis) { deferred.await() }
            } catch (e: Exception) {
                logger.d("Failed to get characteristic $e")
                reportException(e, logger, false)
                try {
                    // Stop the pending attempt before reporting the failure
                    val cause = if (e is TimeoutCancellationException) {
                        e
                    } else {
                        // Job.cancel only accepts a CancellationException, so other errors are
                        // wrapped, with the original kept as the cause.
                        CancellationException(e.toString()).apply { initCause(e) }
                    }
                    deferred.cancel(cause)
                    // Joining waits for the block's cancellation handlers, such as the scan stop
                    // in findDevice, before the next attempt can start.
                    deferred.join()
                } catch (ignored: Throwable) {
                }
                PageResult.Failure(e)
            }
        } finally {
            // Gives other coroutines a chance to run after each attempt, and throws if this
            // coroutine was cancelled, which then replaces the returned result.
            yield()
        }
    }

    /**
     * Used by every scan: low-latency scanning, reported after a single advertisement, with
     * aggressive matching so that weak signals still count.
     */
    private val scanSettings =
        ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .build()

    /**
     * Passed to each ScanThrottle, so this state outlives a single scan and is shared by all scans
     * of this client.
     */
    private val pendingResults = arrayListOf<Int>()

    // Runs the block up to `retries` times, sharing one device cache between the attempts.
    // Every attempt but the last one is bounded by the configured timeout.
    private suspend fun retryFetch(
        retries: Int,
        tracking: TrackingCallback,
        block: suspend (GattLogger, DeviceCache, TrackingCallback) -> PageResult
    ): PageResult {
        // One cache per retryFetch call: if attempt 1 scans the device and then fails during GATT,
        // attempt 2 skips the scan.
        val deviceCache = tracer.newDeviceCache()
        lateinit var res: PageResult
        // With retries below 1 the loop body never runs, and reading res at the end throws
        // UninitializedPropertyAccessException.
        for (c in 1..retries) {
            val logger = loggerFactory.create("Attempt $c")
            // For example, with retries = 3, attempts 1 and 2 are bounded by
            // clock.attemptTimeout() and attempt 3 may wait indefinitely.
            val timeout = if (c == retries) Duration.INFINITE else clock.attemptTimeout()
            logger.d("One-shot fetch for characteristic op with timeout $timeout")
            val attemptResult = awaitWithTimeout(timeout.inWholeMilliseconds, logger) {
                block(logger, deviceCache, tracking)
            }
            res = attemptResult
            val success = attemptResult is PageResult.Success<*>
            // Other failures, timeouts included, fall through to the next attempt; only a success
            // or a TerminalGattException ends the loop early.
            if (success || attemptResult is PageResult.Failure && attemptResult.error is TerminalGattException) {
                logger.d("Got terminal result. Success: $success, quitting scan, clearing cached bluetooth device")
                return attemptResult
            }
            // Throws if the caller was cancelled, so no new attempt starts after cancellation.
            currentCoroutineContext().ensureActive()
        }
        return res // Only unset when retries < 1
    }

    /**
     * Returns a GattSessionState with the device and the single matching service id in lowercase,
     * and caches it; throws when the scanner is unavailable, the scan fails or the advertised ids
     * do not give exactly one match.
     */
    private suspend fun findDevice(
        serviceIds: List<String>,
        logger: GattLogger,
        deviceCache: DeviceCache,
        tracking: TrackingCallback
    ): GattSessionState {
        logger.d("Fetching device with serviceId $serviceIds")
        // Cache keys are stored in lowercase, so requested ids are lowercased before comparison;
        // "ABCD…" finds the key "abcd…". The first matching entry in iteration order wins.
        val cachedDevice = deviceCache.devices.entries.firstOrNull { entry -> serviceIds.any { it.lowercase() == entry.key } }?.value
        if (cachedDevice != null) {
            logger.d("Getting cached device (addr: ${cachedDevice.device.address}) for service ${cachedDevice.serviceId}")
        } else {
            logger.d("Attempted to get device not in cache for service in $serviceIds")
        }

        if (cachedDevice != null) {
            CoroutineUtils.recordEvent(tracking, CachedDeviceUsed, null)
            logger.d("Using bluetooth device from previous scan")
            return cachedDevice
        }

        // One filter per requested id, so an advertisement that matches any of them is reported; a
        // malformed UUID string makes ParcelUuid.fromString throw.
        val scanFilters = serviceIds.map { serviceId ->
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(serviceId))
                .build()
        }
        // checkNotNull turns a missing scanner into IllegalStateException, which becomes
        // ScannerUnavailableException; any other exception is recorded and rethrown unchanged.
        val bluetoothLeScanner: BluetoothLeScanner = try {
            checkNotNull(bluetoothManager.adapter.bluetoothLeScanner)
        } catch (e: Exception) {
            CoroutineUtils.recordEvent(tracking, ScannerUnavailable, null)
            logger.d("Failed to get BluetoothLeScanner: $e")
            throw when (e) {
                is IllegalStateException -> ScannerUnavailableException(e.message ?: "")
                else -> e
            }
        }
        logger.d("Got BluetoothLeScanner")

        val result = suspendCancellableCoroutine<ScanResult?> { continuation ->
            val throttle = ScanThrottle(
                logger = logger,
                pendingResults = pendingResults,
                scope = scanConfig.scope,
                timeout = scanConfig.throttleWindow
            )
            var scanJob: Job? = null
            // The handler is assigned inside the launched job just before startScan, and it
            // resumes only while the continuation is still active, so a later callback cannot
            // resume it a second time.
            var resultHandler: ((ScanResult?) -> Unit)? = null
            val callback = object : ScanCallback() {
                // Note, this callback can be called multiple times for the same scan
                override fun onScanResult(callbackType: Int, scanResult: ScanResult?) {
                    super.onScanResult(callbackType, scanResult)
                    // Repeated reports for the same scan are dropped here so that only the first
                    // accepted result ends the scan.
                    if (throttle.isDuplicate(scanResult)) {
                        return
                    }
                    scanJob?.cancel()
                    bluetoothLeScanner.stopScan(this)
                    resultHandler?.invoke(scanResult)
                }

                override fun onScanFailed(errorCode: Int) {
                    super.onScanFailed(errorCode)
                    scanJob?.cancel()
                    bluetoothLeScanner.stopScan(this)
                    // A failed scan resumes with null, which the code after the suspension turns
                    // into ScanResultException.
                    resultHandler?.invoke(null)
                }
            }

            // startScan is called from the main dispatcher inside scanConfig.scope, not in the
            // caller's context.
            scanJob = scanConfig.scope.launch(Dispatchers.Main) {
                resultHandler = { scanResult ->
                    if (continuation.isActive) {
                        continuation.resume(scanResult)
                    }
                }
                bluetoothLeScanner.startScan(scanFilters, scanSettings, callback)
            }

            // Stop scanning when the caller gives up waiting
            continuation.invokeOnCancellation {
                // Runs when the waiting attempt is cancelled, for example after awaitWithTimeout's
                // timeout.
                throttle.stop(callback)
            }
        }

        // Fetch device from scan result
        val device: BluetoothDevice = result?.device ?: run {
            // Reached when the scan failed (null result) or the result carried no device.
            CoroutineUtils.recordEvent(tracking, MissingScanDevice, null)
            logger.d("Failed to get bluetooth device from scan result. ScanResult: $result")
            throw ScanResultException("Result or device was null")
        }

        // Log some useful debug info from the scanned `BluetoothDevice`

        // Whether the device is currently bonded.
        val bondState = when (device.bondState) {
            BluetoothDevice.BOND_BONDED -> "BONDED"
            BluetoothDevice.BOND_BONDING -> "BONDING"
            BluetoothDevice.BOND_NONE -> "NONE"
            else -> "UNKNOWN"
        }

        // The major class of the device.
        val deviceClass = when (device.bluetoothClass.majorDeviceClass) {
            BluetoothClass.Device.Major.AUDIO_VIDEO -> "AUDIO_VIDEO"
            BluetoothClass.Device.Major.COMPUTER -> "COMPUTER"
            BluetoothClass.Device.Major.HEALTH -> "HEALTH"
            BluetoothClass.Device.Major.IMAGING -> "IMAGING"
            BluetoothClass.Device.Major.MISC -> "MISC"
            BluetoothClass.Device.Major.NETWORKING -> "NETWORKING"
            BluetoothClass.Device.Major.PERIPHERAL -> "PERIPHERAL"
            BluetoothClass.Device.Major.PHONE -> "PHONE"
            BluetoothClass.Device.Major.TOY -> "TOY"
            BluetoothClass.Device.Major.WEARABLE -> "WEARABLE"
            BluetoothClass.Device.Major.UNCATEGORIZED -> "UNCATEGORIZED"
            else -> "UNKNOWN"
        }

        // The type of this device (CLASSIC, LE, DUAL).
        val deviceType = when (device.type) {
            BluetoothDevice.DEVICE_TYPE_CLASSIC -> "CLASSIC"
            BluetoothDevice.DEVICE_TYPE_DUAL -> "DUAL"
            BluetoothDevice.DEVICE_TYPE_LE -> "LE"
            else -> "UNKNOWN"
        }

        // trimIndent removes the common leading indentation, so each line of the logged block
        // starts at the margin.
        val deviceMetadata = """
            Retrieved device in ScanResult:
             - BondState: $bondState
             - DeviceClass: $deviceClass
             - DeviceType: $deviceType
          """.trimIndent()
        logger.d(deviceMetadata)

        logger.i("Retrieved device in ScanResult.")

        // Fetch associated service id from scan result
        val scannedServiceIds = result?.scanRecord
            ?.serviceUuids
            ?.map { it.uuid.toString().lowercase() }
            ?.toSet()
        val expectedServiceIds = serviceIds.map(String::lowercase).toSet()
        // Exactly one id must overlap. For example, requested {a, b} and advertised {a, c} give a;
        // an overlap of zero, or of two such as {a, b}, makes singleOrNull return null and the
        // scan is rejected.
        val serviceId = scannedServiceIds
            ?.intersect(expectedServiceIds)
            ?.singleOrNull()
            ?: run {
                CoroutineUtils.recordEvent(tracking, ServiceIdNotFound, null)
                logger.d("Expected service id not found in scan result: $scannedServiceIds")
                throw ScanResultException("Unable to determine serviceId from scan result")
            }

        // Stored under the lowercase id, which is the form the cache lookup at the start of
        // findDevice compares against in later attempts.
        return GattSessionState(device, serviceId).also {
            logger.d("Caching device (addr: ${device.address}) for serviceId $serviceId")
            deviceCache.devices[serviceId] = it
        }
    }
}
