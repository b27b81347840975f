/*
 * Gathers a diagnostics snapshot as a nested map of per-account summaries, environment flags,
 * masked trusted-endpoint identifiers, device telemetry, optional debug log entries and an
 * optional backup receipt. Account data comes from the repository, and environment data comes from
 * the platform and several injected checkers. Work-profile and endpoint values come from the
 * config reader. Log and cache file reads are switched onto the dispatchers their stores expose,
 * so collectDiagnostics must be called from a coroutine.
 */
package app.coroutine

import accounts.DuoAccount
import android.app.Application
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import app.account.store.AccountsRepository
import app.analytics2.LoggingAnalyticsEmitter
import app.analytics2.ReadEntriesFromFile
import app.consent.BluetoothPermissionState
import app.di.FeatureImpl
import app.feedback.CacheStore
import app.feedback.ReadCacheLambda
import app.keyrotation.push.AppConfigReader
import app.wear.WearListenerChecker
import com.welsarix.duokit.model.DeviceInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

class DiagnosticLogCollector(
    context: Application,
    private val accountsRepository: AccountsRepository,
    private val trustedEndpointInstrumentation: AppConfigReader,
    private val bluetoothStatusReporter: BluetoothPermissionState,
    private val connectivityManager: ConnectivityManager,
    private val debugLogEmitter: LoggingAnalyticsEmitter,
    private val deviceInfo: DeviceInfo,
    private val handheldMessageListenerStarter: WearListenerChecker,
    private val includeMaskedAccountLabel: FeatureImpl,
    private val fileReader: CacheStore,
) {

    private val context: Application = context

    suspend fun collectDiagnostics(): Map<String, Any> {

        // Masks identifiers of pii but does not mask the ones that do not contain pii
        fun maskIdentifier(identifier: String): String {
            // Known placeholder values from the config reader carry no pii and are returned
            // unmasked.
            if (identifier in listOf(
                    "no_trusted_endpoint_id_in_app_config",
                    "null_trusted_endpoint_id_in_app_config",
                    "no_trusted_endpoint_configuration_key_in_app_config",
                    "null_trusted_endpoint_configuration_key_in_app_config",
                    "unknown"
                )
            ) {
                return identifier
            } else if (identifier.length <= 4) {
                // Short identifiers are fully masked, e.g. "abc" becomes "***".
                return "*".repeat(identifier.length)
            } else {
                // Longer identifiers keep only their last four characters, e.g. "abcdef12" becomes
                // "****ef12".
                val output =
                    "*".repeat(identifier.length - 4) + identifier.slice((identifier.length - 4) until identifier.length)
                return output
            }
        }

        val accTest = accountsRepository.getAccounts()
        // Each account becomes a mutable map so that DuoAccount-only keys can be added after the
        // common ones.
        val accounts = accTest.map { account ->
            val baseAccountInfo = mutableMapOf<String, Any?>(
                Pair("accountType", account.accountType),
                Pair("isAdmin", if (account is DuoAccount) account.isAdmin else false),
                Pair("isActive", !account.hasNoOtpGenerator()),
                Pair("pkey", account.pkey)
            )

            // akey only applies for DuoAccounts.
            if (account is DuoAccount) {
                baseAccountInfo["akey"] = account.pushKey ?: "<none>"
            }

            // If enabled, include the label with all but its first two characters masked.
            if (includeMaskedAccountLabel.isEnabled()) {
                // Every character from index 2 on is replaced, e.g. "Work" becomes "Wo**"; labels
                // of two or fewer characters stay unchanged.
                baseAccountInfo["label"] = account.label
                    .withIndex()
                    .map { (i, char) -> if (i >= 2) '*' else char }
                    .joinToString("")
            }

            baseAccountInfo
        }

        // notifications are enabled if the POST_NOTIFICATIONS permission is granted or not required
        val notificationsEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

        val workProfileInfo = trustedEndpointInstrumentation.getWorkProfileInfo()
        // The flag arrives as a string; only exact "true" or "false" become booleans, and anything
        // else, including a missing key, is reported as "unknown".
        val isInWorkProfile: Any = when (workProfileInfo["is_in_work_profile"]) {
            "true" -> true
            "false" -> false
            else -> "unknown"
        }
        val profilePackageName: String = workProfileInfo["profile_package_name"] ?: "unknown"

        // hasInternetConnection only reflects whether the platform reports an active default
        // network.
        val environment = mapOf(
            "wearableListenerServiceEnabled" to handheldMessageListenerStarter.isListenerEnabled(),
            "notificationsEnabled" to notificationsEnabled,
            "hasBluetoothPermissions" to bluetoothStatusReporter.hasConnectPermissions(),
            "inWorkProfile" to isInWorkProfile,
            "profilePackageName" to profilePackageName,
            "hasInternetConnection" to (connectivityManager.activeNetwork != null)
        )

        // masks only if the string is an identifier that might contain pii
        val trustedEndpoint = mapOf(
            "trustedEndpointIdentifier" to maskIdentifier(trustedEndpointInstrumentation.getTrustedEndpointId()),
            "trustedEndpointConfigurationKey" to maskIdentifier(trustedEndpointInstrumentation.getConfigurationKey()),
        )

        val deviceInfoDiagnostics: Map<String, String> = deviceInfo.getDeviceTelemetry()

        // Debug log entries are read only when the emitter is enabled; otherwise the "log" entry
        // holds null.
        val logs = when (debugLogEmitter.enabled) {
            true -> {
                val logStore = debugLogEmitter.logStore
                // The file read runs on the log store's own dispatcher.
                withContext(logStore.dispatcher) { ReadEntriesFromFile(logStore)() }
            }
            else -> null
        }

        // The map is mutable so the backup receipt can be added later, and its values are nullable
        // because "log" may be null.
        val diagnostics = mutableMapOf<String, Any?>(
            "accounts" to accounts,
            "environment" to environment,
            "trustedEndpoint" to trustedEndpoint,
            "deviceInfo" to deviceInfoDiagnostics,
            "log" to logs,
        )

        // The receipt is read from the cache file on the store's dispatcher and deserialized as a
        // string-keyed map via the TypeToken.
        val backupReceipt = withContext(fileReader.dispatcher) {
            ReadCacheLambda(
                fileReader,
                "backup_receipt.json",
                object : TypeToken<Map<String, Any>>() {}
            )()
        }
        // The key is added only when the read yields a non-null receipt, so otherwise the result
        // has no backupReceipt entry.
        backupReceipt?.let { diagnostics["backupReceipt"] = it }

        // The map is returned as Map<String, Any> without removing entries, so callers may still
        // find a null under "log".
        return diagnostics as Map<String, Any>
    }
}
