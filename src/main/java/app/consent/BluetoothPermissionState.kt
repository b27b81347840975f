/*
 * Maps BLE support, the Bluetooth runtime permissions, a prompt-viewed flag and adapter power into
 * a ConsentStatus. Without the BLE feature the state is UNSUPPORTED. With permissions missing, it
 * is DENIED if the prompt was viewed and UNDETERMINED otherwise. With permissions granted, the
 * adapter state picks POWERED_OFF or ALLOWED.
 */
package app.consent

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.prefs.BooleanSetting
import app.prefs.Setting

class BluetoothPermissionState(
    context: Application,
    viewedBluetoothPermissionPromptSetting: BooleanSetting
) {
    val context: Context = context

    val viewedSetting: Setting = viewedBluetoothPermissionPromptSetting

    @JvmField val sdkVersion: Int = Build.VERSION.SDK_INT

    @JvmField val hasBleFeature: Boolean = context.packageManager
        .hasSystemFeature("android.hardware.bluetooth_le")

    /**
     * Each branch calls hasConnectPermissions and the setting again, so UNKNOWN is reached only if
     * a value changes between these calls.
     */
    fun getPermissionState(): ConsentStatus = when {
        !hasBleFeature -> ConsentStatus.UNSUPPORTED
        !hasConnectPermissions() && viewedSetting.getValue() == true -> ConsentStatus.DENIED
        !hasConnectPermissions() && viewedSetting.getValue() != true -> ConsentStatus.UNDETERMINED
        hasConnectPermissions() && !isBluetoothEnabled() -> ConsentStatus.POWERED_OFF
        hasConnectPermissions() && isBluetoothEnabled() -> ConsentStatus.ALLOWED
        else -> ConsentStatus.UNKNOWN
    }

    /**
     * Both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted; if either is missing, the result
     * is false.
     */
    fun hasConnectPermissions(): Boolean = context.checkSelfPermission(
        Manifest.permission.BLUETOOTH_CONNECT
    ) == PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED

    /**
     * Any exception, for example from a missing service or adapter, yields false, which
     * getPermissionState reports as POWERED_OFF.
     */
    fun isBluetoothEnabled(): Boolean = try {
        val bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager
        bluetoothManager.adapter.isEnabled
    } catch (_: Throwable) {
        false
    }
}
