/*
 * Finds a BLE peripheral that advertises a given service UUID and reads one characteristic from it
 * as UTF-8 text, returning a RegistrationResult instead of throwing. The suspend method runs on
 * the IO dispatcher in two timed phases. First, a low-latency scan suspends until
 * ScanResultCallback completes it with a ScanResult. Then a GATT connection suspends until
 * GattDiscoveryCallback completes it with the characteristic bytes. The scanner, scan callback and
 * GATT handle are kept in fields so the finally block can stop the scan and release the connection
 * whatever the outcome.
 */
package app.ble

import analytics.errors.DevAnalyticsException
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import exceptions.ExceptionProvider
import io.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult

class BleClient(private val context: Context) : BleTransport {
    private var scanner: BluetoothLeScanner? = null
    private var gatt: BluetoothGatt? = null
    /**
     * Assigned inside the scan phase just before scanner is set, so it has a value whenever
     * scanner is non-null.
     */
    private lateinit var scanCallback: ScanResultCallback
    private var scope: CoroutineScope? = null

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Resolved at construction, so creating a BleClient before ExceptionProvider has a manager
     * throws IllegalStateException.
     */
    private val analyticsReporter = ExceptionProvider.manager
        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")

    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    private val scanSettings: ScanSettings =
        ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .build()

    /**
     * The timeout applies to each phase separately, so with a timeout of 15000 the whole call can
     * wait up to 30000 ms before returning.
     */
    override suspend fun findServiceAndReadCharacteristic(
        service: String,
        charName: String,
        timeout: Long
    ): RegistrationResult<String> = withContext(dispatcher) {
        scope = this
        try {
            // Construct the ScanFilter
            val scanFilters = listOf(
                ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(service))
                    .build()
            )

            // find the device we need to connect to
            val deviceResult: ScanResult? = withTimeout(timeout) {
                // The coroutine resumes only when the callback given cont completes it. If timeout
                // elapses first, withTimeout throws TimeoutCancellationException, which the catch
                // below turns into an ErrorResult.
                suspendCancellableCoroutine { cont ->
                    try {
                        scanCallback = ScanResultCallback(cont)
                        val btAdapter = bluetoothManager.adapter
                        scanner = btAdapter.bluetoothLeScanner
                        scanner!!.startScan(scanFilters, scanSettings, scanCallback)
                    } catch (e: IllegalStateException) {
                        // An IllegalStateException from the adapter or scanner is rethrown as
                        // BleProtocolException, and a null message becomes an empty string.
                        throw BleProtocolException(e.message ?: "")
                    }
                }
            }

            // A null result, or one without a device, ends the attempt here before any connection
            // is opened.
            val device = deviceResult?.device ?: throw BleScanException("Result or device was null")

            // connect to the device and read the characteristic
            val characteristicBytes: ByteArray? = withTimeout(timeout) {
                suspendCancellableCoroutine { cont ->
                    val gattDiscoveryCallback = GattDiscoveryCallback(service, charName, cont)
                    // The handle is stored in the field as soon as connectGatt returns, so the
                    // finally block can disconnect it even if this phase times out.
                    gatt = device.connectGatt(
                        context,
                        false,
                        gattDiscoveryCallback,
                        BluetoothDevice.TRANSPORT_LE
                    )
                }
            }
            if (characteristicBytes == null) {
                throw CharacteristicMissingException()
            }
            SuccessResult(String(characteristicBytes, Charsets.UTF_8))
        } catch (e: Exception) {
            // Every failure, timeouts included, is logged and then returned as ErrorResult rather
            // than thrown, so callers must check the result type.
            analyticsReporter.logIssue(
                DevAnalyticsException(
                    DevAnalyticsIssue.BLUETOOTH_EXCEPTION,
                    e
                )
            )
            Analytics.logError()
            ErrorResult(e)
        } finally {
            // Runs on success, on error and on cancellation, so the scan and the connection are
            // released in each case.
            stopScanAndDisconnect()
        }
    }

    private fun stopScanAndDisconnect() {
        // The ?. call skips both the call and its argument when scanning never started, so the
        // lateinit field is not read before it is assigned.
        scanner?.stopScan(scanCallback)
        gatt?.let {
            it.disconnect()
            it.close()
        }
    }
}
