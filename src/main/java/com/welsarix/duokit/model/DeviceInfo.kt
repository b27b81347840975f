/*
 * Collects attributes of the Android device, the app and its linked wearable, and flattens them
 * into a string map for telemetry. Package version, build number, hardware features, architecture,
 * patch level and the work-profile flag are read once at construction, while the rest are read
 * fresh from injected sources and system services on each getDeviceTelemetry call. The PATH
 * lookup, file-existence check and auto-time check are constructor lambdas whose defaults live in
 * the companion object, so they can be replaced. Most missing values are reported as "unknown",
 * but a few keys are left out instead. Building the map can also write state back: it may store a
 * new install id and clear a stored wearable summary that fails to parse.
 */
package com.welsarix.duokit.model

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.welsarix.duokit.util.WearableResponse
import java.io.File
import java.util.Locale
import java.util.UUID
import app.analytics.AppInstallIdHolder
import app.consent.BluetoothPermissionState
import app.feedback.WearConnectionChecker
import app.keyrotation.push.AppConfigReader
import app.prefs.Setting
import clock.Clock
import com.google.gson.JsonParseException
import io.Analytics
import kotlin.time.Duration
import kotlin.time.DurationUnit
import unnamed.BiometricManagerHolder
import unnamed.LocationStatusReporter
import unnamed.PlatformAuthenticatorReporter
import unnamed.WearableStatusUpdater

/**
 * The Setting-typed parameters expose an untyped value that is cast on read: fcmTokenCreationTime
 * to Long?, bleBondState to String?.
 */
class DeviceInfo(
    private val context: Context,
    private val devicePolicyManager: DevicePolicyManager,
    private val wearableNodeManager: WearConnectionChecker,
    private val bluetoothStatusReporter: BluetoothPermissionState,
    private val appInstallIDSource: AppInstallIdHolder,
    private val systemBackupInfoSource: SystemBackupInfoSource,
    private val fcmTokenCreationTime: Setting,
    private val clock: Clock,
    private val remoteBluetoothTimeoutSource: () -> Duration,
    private val wearableDeviceInfoManager: WearableStatusUpdater,
    private val bleBondState: Setting,
    private val biometricManager: BiometricManagerHolder,
    trustedEndpointInstrumentation: AppConfigReader,
    private val systemPathGetter: () -> String? = { getSystemPath() },
    private val fileExistenceChecker: (String) -> Boolean = { fileExists(it) },
    private val usingAutoTimeGetter: () -> Boolean = { isUsingAutoTime(context) },
    private val platformAuthenticatorReporter: PlatformAuthenticatorReporter,
    private val locationStatusReporter: LocationStatusReporter,
) {
    private val packageName = context.packageName
    val osVersion: String? = Build.VERSION.RELEASE
    // Read once from the package manager; NameNotFoundException leaves it null, which telemetry
    // reports as "unknown".
    val appVersion =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    val supportsStrongBox =
        context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
    val supportsWifiAware =
        context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_WIFI_AWARE)
    // longVersionCode rendered as a decimal string, for example 1234 becomes "1234"; null on
    // lookup failure.
    private val appBuildNumber =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
                .longVersionCode
                .toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    private val architecture = System.getProperty("os.arch")
    private val securityPatchLevel = Build.VERSION.SECURITY_PATCH
    // True only when the map entry is exactly the string "true"; a missing key or any other value
    // yields false, and the map is read only once.
    val inWorkProfile: Boolean = trustedEndpointInstrumentation.getWorkProfileInfo()["is_in_work_profile"] == "true"
    val deviceModelName: String = Build.MODEL

    // Integer division truncates toward zero, so a timestamp 1.5 days old (129600000 ms) gives
    // "1", and one half a day in the future gives "0".
    private fun Long.ageInDays(): String {
        // 86400000 milliseconds per day
        return ((clock.currentTimeMillis() - this) / 86400000L).toString()
    }

    fun areBiometricsEnabled(): Boolean {
        return biometricStatus() == "true"
    }

    // Maps the strong-biometric canAuthenticate result to a string: a null manager is treated as
    // hardware unavailable, both hardware codes give "not_supported", none enrolled or a required
    // security update gives "false", and unlisted codes give "unknown".
    fun biometricStatus(): String {
        val result =
            biometricManager.get()?.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG,
            ) ?: run {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
            }
        return when (result) {
            BiometricManager.BIOMETRIC_SUCCESS -> "true"
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> "not_supported"
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED, -> "false"
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> "not_supported"
            else -> "unknown"
        }
    }

    // Builds a new map on each call; security_patch_level, passcode_status, touchid_status and
    // ble_bond_state are omitted rather than set to "unknown" when their source has no value, and
    // the wearable_ entries are merged in last.
    fun getDeviceTelemetry(): Map<String, String> {
        val info = HashMap<String, String>()
        info["app_id"] = packageName
        info["full_disk_encryption"] = isFullDiskEncrypted().toString()
        info["manufacturer"] = Build.MANUFACTURER
        info["model"] = deviceModelName
        info["platform"] = "Android"
        info["jailbroken"] = isRooted().toString()
        info["app_version"] = appVersion ?: "unknown"
        info["version"] = osVersion ?: "unknown"
        info["app_build_number"] = appBuildNumber ?: "unknown"
        info["architecture"] = architecture ?: "unknown"
        // An empty patch string leaves the key out entirely.
        if (securityPatchLevel != "") {
            info["security_patch_level"] = securityPatchLevel
        }
        // The int status becomes "true" only for PASSCODE_ENABLED and "false" for any other status
        // that passes the filter.
        passcodeStatus().takeIf { it != DeviceInfo.PASSCODE_UNKNOWN }?.let {
            info["passcode_status"] = (it == DeviceInfo.PASSCODE_ENABLED).toString()
        }
        var touchIDStatus = biometricStatus()
        if (touchIDStatus != "unknown") {
            info["touchid_status"] = touchIDStatus
        }
        info["language"] = Locale.getDefault().language
        info["region"] = Locale.getDefault().country
        // The live connection flag wins; if it is null, the last stored setting is used, and only
        // when both are null is "unknown" reported.
        var hasGoodWearInstalled =
            wearableNodeManager.hasConnectedWearable?.toString()
                ?: (wearableNodeManager.connectedWearableSetting.value as Boolean?)?.toString() ?: "unknown"
        info["has_wearable"] = hasGoodWearInstalled
        var hasDuoWearInstalled =
            wearableNodeManager.hasDuoWear?.toString()
                ?: (wearableNodeManager.duoWearSetting.value as Boolean?)?.toString() ?: "unknown"
        info["has_duo_wear"] = hasDuoWearInstalled
        info["in_work_profile"] = inWorkProfile.toString()
        info["ble_status"] = bluetoothStatusReporter.getPermissionState().label
        info["using_auto_time"] = usingAutoTimeGetter().toString()
        // Reuses the stored id; when none is stored, a random UUID is generated and written back,
        // so later calls report the same id.
        var installId =
            appInstallIDSource.appInstallId.let { ref ->
                (ref.value as String?) ?: UUID.randomUUID().toString().also { ref.value = it }
            }
        info["app_install_id"] = installId
        // Fetched once and reused for all five backup-related keys below.
        var systemBackupInfoSourceInfo = systemBackupInfoSource.getInfo()
        info["days_since_last_system_backup_attempt"] =
            systemBackupInfoSourceInfo.daysSinceLastBackupAttempt?.toString() ?: "unknown"
        info["encrypted_system_backup_available"] =
            systemBackupInfoSourceInfo.backupSupportsEndToEndEncryption?.toString() ?: "unknown"
        info["play_services_available"] = systemBackupInfoSourceInfo.playServicesAvailable.toString()
        info["restore_duration"] =
            systemBackupInfoSourceInfo.restoreDurationSeconds?.toString() ?: "unknown"
        info["fips_available_during_backup"] =
            systemBackupInfoSourceInfo.fipsAvailableDuringBackup?.toString() ?: "unknown"
        (fcmTokenCreationTime.value as Long?)?.ageInDays()?.let {
            info["fcm_token_days_since_creation"] = it
        } ?: run { info["fcm_token_days_since_creation"] = "unknown" }
        // In seconds; an infinite timeout gives Infinity.
        var ms = remoteBluetoothTimeoutSource().toDouble(DurationUnit.SECONDS)
        // For example a 1500 ms timeout becomes 1.5 and is sent as "1.5".
        info["bluetooth_attempt_timeout"] = ms.toString()
        (bleBondState.value as String?)?.let {
            info["ble_bond_state"] = it
        }
        info["supports_strong_box"] = supportsStrongBox.toString()
        // A null installing package name is reported as "unknown"; a NameNotFoundException from
        // the lookup is not caught here and leaves the method.
        info["install_source"] =
            context.packageManager.getInstallSourceInfo(
                packageName,
            ).installingPackageName ?: "unknown"
        // A missing availability value counts as false, not "unknown".
        info["platform_authenticator_available"] =
            ((platformAuthenticatorReporter.availability.value as Boolean?) ?: false).toString()
        info["supports_wifi_aware"] = supportsWifiAware.toString()
        info["supports_gps"] = locationStatusReporter.isGpsEnabled().toString()
        // The wearable summary is stored as a JSON string, deserialized into
        // WearableResponse.DeviceInfo and turned into six wearable_ keys by a lambda that is
        // invoked at once; a null summary yields null.
        var wearableInfo =
            wearableDeviceInfoManager.let { manager ->
                try {
                    (
                        (manager.summaryState.value as String?)
                            ?.let {
                                manager.deviceFormatter.deserialize(WearableResponse.DeviceInfo::class.java, it)
                            } as WearableResponse.DeviceInfo?
                    )?.let { deviceInfo ->
                        {
                            // Manufacturer has no fallback, while the version and model fields
                            // fall back to "unknown".
                            var mutableMapOf =
                                mutableMapOf(
                                    "wearable_app_version" to (deviceInfo.appVersion ?: "unknown"),
                                    "wearable_version" to (deviceInfo.osVersion ?: "unknown"),
                                    "wearable_manufacturer" to deviceInfo.manufacturer,
                                    "wearable_model" to (deviceInfo.model ?: "unknown"),
                                    "wearable_passcode_status" to deviceInfo.hasPasscode.toString(),
                                    "wearable_notification_status" to
                                        deviceInfo.notificationsEnabled.toString(),
                                )
                            mutableMapOf
                        }()
                    }
                } catch (e: JsonParseException) {
                    // On a parse failure the error is reported and the stored summary is cleared,
                    // so the same bad JSON is not parsed on the next call; the wearable keys are
                    // then absent.
                    Analytics.reportError()
                    manager.summaryState.value = null
                    null
                }
            }
        val info2: Map<String, String> = wearableInfo.orEmpty()
        // Creates a new map; the wearable keys all carry the wearable_ prefix, so they do not
        // overwrite the phone's keys.
        return info + info2
    }

    // Reflects whether the device is locked right now, not whether a secure lock is configured.
    fun isDeviceUnlocked(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        return !keyguardManager.isDeviceLocked
    }

    /**
     * Checks if disk encryption is enabled on the device.
     *
     * @return true if the storage is encrypted
     */
    fun isFullDiskEncrypted(): Boolean {
        // Both whole-device and per-user active encryption count as encrypted; every other status
        // gives false.
        val status = devicePolicyManager.storageEncryptionStatus
        return (
            status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE ||
                status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER
        )
    }

    fun isPasscodeEnabled(): Boolean {
        return passcodeStatus() == DeviceInfo.PASSCODE_ENABLED
    }

    // Looks for an "su" file under two fixed system directories and under each PATH entry,
    // returning true on the first hit. For example, PATH "/sbin:/vendor/bin" checks
    // /system/bin/su, /system/xbin/su, /sbin/su and /vendor/bin/su in that order; a duplicate
    // entry is simply checked again.
    fun isRooted(): Boolean {
        val binaryNames = mutableListOf("/system/bin", "/system/xbin")
        val path = systemPathGetter()
        if (path != null) {
            binaryNames.addAll(path.split(":"))
        }

        if (binaryNames.isNotEmpty()) {
            for (binaryName in binaryNames) {
                if (fileExistenceChecker("$binaryName/su")) {
                    return true
                }
            }
        }

        return false
    }

    // Returns PASSCODE_ENABLED when the keyguard reports a secure lock, otherwise
    // PASSCODE_DISABLED.
    fun passcodeStatus(): Int {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return if (keyguardManager.isKeyguardSecure) {
            DeviceInfo.PASSCODE_ENABLED
        } else {
            DeviceInfo.PASSCODE_DISABLED
        }
    }

    companion object {
        /**
         * Integer passcode states used by passcodeStatus and the telemetry filter.
         */
        private const val PASSCODE_UNKNOWN = 0
        private const val PASSCODE_ENABLED = 1
        private const val PASSCODE_DISABLED = 2

        // Default implementations behind the injectable path, file and auto-time getters.
        @JvmStatic
        fun getSystemPath(): String? {
            return System.getenv("PATH")
        }

        @JvmStatic
        fun fileExists(str: String): Boolean {
            return File(str).exists()
        }

        @JvmStatic
        fun isUsingAutoTime(context: Context): Boolean {
            return try {
                // AUTO_TIME equal to 1 means automatic time is on; a missing setting is treated as
                // off.
                Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME) == 1
            } catch (e: Settings.SettingNotFoundException) {
                false
            }
        }
    }
}
