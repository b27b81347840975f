/*
 * Reads Bluetooth and device state on Android and returns it as plain maps of strings, numbers,
 * booleans and lists. getBondedDevicesList and collectStatus answer at once from system services.
 * performScan is a suspend function that runs a low-latency BLE scan for scanDuration and stops
 * it, then sums up the results as counts, a rate and one entry per advertiser address. The scan is
 * gated by the injected policy, whereas collectStatus reports the scan and connect permissions by
 * checking them directly through the context.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * A null bluetoothManager makes the bonded list empty and makes performScan return an error map.
 */
class BluetoothStatusCollector(
    private val context: Context,
    private val policy: BluetoothPermissionChecker,
    private val bluetoothManager: BluetoothManager?
) {
    /**
     * These casts expect each service to exist; a null from getSystemService would throw here
     * during construction.
     */
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Used both as the scan wait and as the divisor for callbacksPerSecond: 5 seconds becomes 5000
     * ms / 1000 = 5.0.
     */
    private val scanDuration = 5.seconds

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun getBondedDevicesList(): List<Map<String, String>> {
        // A missing manager, adapter or bonded set yields an empty list rather than an error.
        val adapter = bluetoothManager?.adapter ?: return emptyList()
        val bondedDevices = adapter.bondedDevices ?: return emptyList()

        return bondedDevices.map { device ->
            mapOf(
                "name" to (device.name ?: "unknown"),
                "address" to device.address.id,
                "type" to when (device.type) {
                    BluetoothDevice.DEVICE_TYPE_DUAL -> "DUAL"
                    BluetoothDevice.DEVICE_TYPE_CLASSIC -> "CLASSIC"
                    BluetoothDevice.DEVICE_TYPE_LE -> "LE"
                    else -> "UNKNOWN"
                },
                "bondState" to when (device.bondState) {
                    BluetoothDevice.BOND_BONDING -> "BONDING"
                    BluetoothDevice.BOND_BONDED -> "BONDED"
                    BluetoothDevice.BOND_NONE -> "NONE"
                    else -> "UNKNOWN"
                }
            )
        }
    }

    fun collectStatus(): Map<String, Any?> {
        return mapOf(
            "airplaneModeEnabled" to (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0),
            "batterySaverEnabled" to powerManager.isPowerSaveMode,
            "batteryLevel" to batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY),
            "locationEnabled" to locationManager.isLocationEnabled,
            "bleScanPermissionEnabled" to (context.checkSelfPermission(
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED),
            "bleConnectPermissionEnabled" to (context.checkSelfPermission(
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED),
        )
    }

    suspend fun performScan(): Map<String, Any?> {
        // Each unmet precondition returns an error map instead of throwing, so callers must check
        // for the error key.
        if (!policy.hasConnectAndScanPermissions() || !policy.isBleSupported || !policy.isBluetoothEnabled) {
            return mapOf("error" to "cannot initiate bluetooth scan")
        }
        val scanner = bluetoothManager?.adapter?.bluetoothLeScanner ?: return mapOf("error" to "scanner unavailable")

        val acc = ChannelNode(4)
        val callback = ScanResultCollector(acc)
        val scanSettings = android.bluetooth.le.ScanSettings.Builder()
            .setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()

        try {
            // Null filters scan for all advertisers; stopScan sits in finally so a cancelled or
            // failed delay still stops the scan, and any exception from stopping is discarded.
            scanner.startScan(null, scanSettings, callback)
            delay(scanDuration)
        } finally {
            try {
                scanner.stopScan(callback)
            } catch (_: Exception) {
            }
        }

        // acc is read only after the scan has stopped, and each list is copied under its own lock
        // so the grouping below works on a fixed snapshot.
        val snapshotResults = synchronized(acc.results) { acc.results.toList() }
        val snapshotFailures = synchronized(acc.failures) { acc.failures.toList() }

        val scanDurationSeconds = scanDuration.toDouble(DurationUnit.MILLISECONDS) / 1000.0
        // Results are grouped per address, so repeated advertisements from one device count once
        // in uniqueCount but every one counts in totalCallbacks.
        val deviceGroups = snapshotResults.groupBy { it.device.address }
        val uniqueCount = deviceGroups.size

        val advertisers = deviceGroups.map { (address, results) ->
            val name = results.firstNotNullOfOrNull { it.device.name } ?: "unknown"
            val rssi = results.first().rssi
            val uuids = results.flatMap { it.scanRecord?.serviceUuids ?: emptyList() }
                .map { it.toString() }
                .distinct()

            mapOf(
                "name" to name,
                "address" to address.id,
                "rssi" to rssi,
                "serviceUuids" to uuids
            )
        }

        // With 40 results over 5.0 seconds this gives 8.0; the guard returns 0.0 instead of
        // dividing by a zero duration.
        val callbacksPerSecond = if (scanDurationSeconds > 0) {
            snapshotResults.size / scanDurationSeconds
        } else 0.0

        return mapOf(
            "totalCallbacks" to snapshotResults.size,
            "callbacksPerSecond" to callbacksPerSecond,
            "uniqueAdvertiserCount" to uniqueCount,
            "scanFailures" to snapshotFailures,
            "advertisers" to advertisers
        )
    }
}
