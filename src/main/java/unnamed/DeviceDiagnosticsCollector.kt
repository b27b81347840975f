/*
 * Builds the full diagnostics report as a nested string-keyed map: accounts, environment checks,
 * wearable status, masked trusted-endpoint values, device and user properties, A/B tests, backup
 * diagnostics, Bluetooth data, CA bundle configuration, backup logs and, only inside a managed
 * profile, a work-profile section. The steps run in sequence within one suspend call, and log
 * reads and the BLE probe are moved to the dispatcher their source exposes. Each work-profile
 * subsection and the BLE probe catch their own exceptions and store an error map instead. A
 * failure in any other step propagates out of collectDiagnostics and no report is returned.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.UserManager
import com.welsarix.duokit.model.DeviceInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/**
 * Collects diagnostic data about accounts, environment and device state.
 */
class DeviceDiagnosticsCollector(
    private val context: Context,
    private val accountStore: AccountSource,
    private val trustedEndpointStore: TrustedEndpointStore,
    private val permissionChecker: BluetoothPermissionChecker,
    private val connectivityManager: ConnectivityManager,
    private val backupLogSource: BackupLogHolder,
    private val deviceInfo: DeviceInfo,
    private val wearableSettings: WearableSettings,
    private val userProperties: BackupStateStore,
    private val abTestSource: AbTestSource,
    private val telemetrySource: DuoNodeReporter,
    private val bluetoothLogSource: BluetoothLogHolder,
    private val backupDiagnostics: BackupDiagnosticsCollector,
    private val analyticsSession: AccountIdentity,
    private val bleDiagnostics: BluetoothStatusCollector,
    private val workProfileDiagnostics: DeviceInfoCollector,
    private val caBundleProvider: CaBundleProvider
) {
    /**
     * The account store must be an AccountRepository at runtime, or the cast throws. Labels keep
     * their first two characters and every later character becomes a star, so "Work" becomes
     * "Wo**", and labels of two characters or fewer pass through unchanged.
     */
    suspend fun collectDiagnostics(): MutableMap<String, Any?> {
        val diagnostics = mutableMapOf<String, Any?>()

        // Accounts data
        diagnostics["accounts"] = (accountStore as AccountRepository).accountStorage.getAll().map { account ->
            mutableMapOf<String, Any?>(
                "accountType" to account.accountType(),
                "isAdmin" to ((account as? DuoAccount)?.isAdmin ?: false),
                "isActive" to !account.isInactive(),
                "pkey" to account.pkey,
                "label" to account.label()
                    // mask string to preserve privacy
                    .mapIndexed { index, char -> if (index < 2) char else '*' }
                    .joinToString(""),
            ).apply {
                if (account is DuoAccount) {
                    this["akey"] = account.name ?: "<none>"
                }
            }
        }

        // Notification permission
        val hasNotificationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (Tiramisu) made notification posting a runtime permission, so it must be
            // checked explicitly from that version on.
            context.checkSelfPermission(
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Older versions grant notifications without a runtime permission, so the check counts
            // as passed.
            true
        }

        // Anything other than "true" or "false" for the work-profile flag, including a missing
        // key, is reported as the string "unknown", so that entry can be either a Boolean or a
        // String.
        val profileInfo = trustedEndpointStore.getProfileInfo()
        // Missing analytics values fall back to placeholders, and the session entry becomes -1, so
        // none of these entries is ever null.
        diagnostics["environment"] = mapOf(
            "notificationsEnabled" to hasNotificationPermissions,
            "hasBluetoothPermissions" to permissionChecker.hasConnectAndScanPermissions(),
            "inWorkProfile" to when (profileInfo["is_in_work_profile"]) {
                "true" -> true
                "false" -> false
                else -> "unknown"
            },
            "profilePackageName" to (profileInfo["profile_package_name"] ?: "unknown"),
            "hasInternetConnection" to (connectivityManager.activeNetwork != null),
            "amplitudeDevId" to (analyticsSession.getKeyId() ?: "<unavailable>"),
            "amplitudeSessionId" to (analyticsSession.getExpiry() ?: -1L),
            "amplitudeUserId" to (analyticsSession.getValue() ?: "<unavailable>"),
        )

        // Wearable
        diagnostics["wearable"] = telemetrySource.buildReport() + mapOf(
            "wearableListenerServiceEnabled" to wearableSettings.isListenerServiceEnabled()
        )

        // Trusted endpoint
        diagnostics["trustedEndpoint"] = mapOf(
            "trustedEndpointIdentifier" to maskValue(trustedEndpointStore.getIdentifier()),
            "trustedEndpointConfigurationKey" to maskValue(trustedEndpointStore.getConfigurationKey()),
        )

        diagnostics["deviceInfo"] = deviceInfo.getDeviceTelemetry()
        // On duplicate keys the extraProperties value wins, because a Kotlin map plus keeps the
        // right-hand entry.
        diagnostics["userProperties"] = userProperties.properties + userProperties.extraProperties
        // When two active tests share a name, associate keeps the variant of the later one.
        diagnostics["abTestInfo"] = abTestSource
            .activeTests()
            .associate { test -> test.name to test.variant }
        // The backup collector catches nothing, so an exception there aborts this whole report.
        diagnostics["backupDiagnostics"] = backupDiagnostics.collectBackupDiagnostics()
        diagnostics["bluetooth"] = collectBluetoothDiagnostics()
        diagnostics["caBundleConfiguration"] = caBundleProvider.getConfiguration()

        val logStore = backupLogSource.logStore
        // Unlike the Bluetooth logs, null backup logs leave the "log" key out entirely.
        val backupLogs = withContext(logStore.dispatcher) { logStore.readLogs() }
        if (backupLogs != null) {
            diagnostics["log"] = backupLogs
        }

        // Work profile diagnostics
        val userManager = workProfileDiagnostics.context.getSystemService(Context.USER_SERVICE) as UserManager
        // The UserManager comes from the work-profile collector's context. The workProfile key is
        // added only when the current user is a managed profile.
        val isManagedProfile = userManager.isManagedProfile
        
        if (isManagedProfile) {
            // Each probe is wrapped on its own so that a failing probe records an error map and
            // the remaining probes still run.
            val workProfileData = mutableMapOf<String, Any?>()
            
            // User/Profile info
            workProfileData["profile"] = try {
                workProfileDiagnostics.collectUserInfo(userManager)
            } catch (e: Exception) {
                mapOf("error" to (e.message ?: "unknown error"))
            }
            
            // Restrictions
            workProfileData["restrictions"] = try {
                // getBoolean returns false for a restriction whose value is not a boolean, so such
                // entries show as false rather than failing.
                val restrictions = userManager.userRestrictions
                val restrictionsMap = mutableMapOf<String, Boolean?>()
                for (key in restrictions.keySet()) {
                    restrictionsMap[key] = restrictions.getBoolean(key)
                }
                restrictionsMap
            } catch (e: Exception) {
                mapOf("error" to (e.message ?: "unknown error"))
            }
            
            // Network
            workProfileData["network"] = try {
                workProfileDiagnostics.collectNetworkInfo()
            } catch (e: Exception) {
                mapOf("error" to (e.message ?: "unknown error"))
            }
            
            // Keyguard/Security
            workProfileData["security"] = try {
                workProfileDiagnostics.collectKeyguardInfo(userManager)
            } catch (e: Exception) {
                mapOf("error" to (e.message ?: "unknown error"))
            }
            
            // Cross-profile communication
            workProfileData["crossProfile"] = try {
                workProfileDiagnostics.collectCrossProfileInfo()
            } catch (e: Exception) {
                mapOf("error" to (e.message ?: "unknown error"))
            }
            
            // Accounts
            workProfileData["accounts"] = try {
                workProfileDiagnostics.collectAccountInfo()
            } catch (e: Exception) {
                mapOf("error" to (e.message ?: "unknown error"))
            }
            
            diagnostics["workProfile"] = workProfileData
        }

        return diagnostics
    }

    /**
     * The Bluetooth logs key is written even when the read returns null.
     */
    suspend fun collectBluetoothDiagnostics(): MutableMap<String, Any?> {
        val bluetoothDiagnostics = mutableMapOf<String, Any?>()

        val logStore = bluetoothLogSource.logStore
        bluetoothDiagnostics["bluetoothLogs"] = withContext(logStore.dispatcher) { logStore.readLogs() }

        // Cancellation is rethrown so a cancelled coroutine stops rather than being recorded as an
        // error; any other exception becomes an error map.
        bluetoothDiagnostics["bleEnvironmentDiagnostics"] = try {
            withContext(bleDiagnostics.dispatcher) { bleDiagnostics.collectBleEnvironment() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapOf("error" to (e.message ?: "unknown error"))
        }

        return bluetoothDiagnostics
    }

    companion object {
        /**
         * Masks sensitive values.
         */
        @JvmStatic
        fun maskValue(value: String): String {
            // Preset strings should be returned unmasked
            val presetStrings = listOf(
                "no_trusted_endpoint_id_in_app_config",
                "null_trusted_endpoint_id_in_app_config",
                "no_trusted_endpoint_configuration_key_in_app_config",
                "null_trusted_endpoint_configuration_key_in_app_config",
                "unknown"
            )

            // Preset placeholders pass through unchanged. Values of four characters or fewer are
            // fully starred, so "" stays "". Longer ones keep only their last four, so "abcdef12"
            // becomes "****ef12" (8 − 4 = 4 stars).
            return if (value in presetStrings) {
                value
            } else if (value.length <= 4) {
                "*".repeat(value.length)
            } else {
                "*".repeat(value.length - 4) + value.substring(value.length - 4)
            }
        }
    }

}
