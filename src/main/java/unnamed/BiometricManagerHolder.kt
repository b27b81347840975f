package unnamed

import android.content.Context
import android.hardware.biometrics.BiometricManager

/**
 * Looks up the platform BiometricManager for DeviceInfo; null where the device has none.
 */
class BiometricManagerHolder(private val context: Context) {
    fun get(): BiometricManager? = context.getSystemService(BiometricManager::class.java)
}
