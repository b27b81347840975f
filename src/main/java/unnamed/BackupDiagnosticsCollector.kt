/*
 * Gathers backup and restore state into one string-keyed map for a diagnostics report. Settings
 * flags are read straight from the injected stores. The auto-restore query, the restore receipt
 * and the last backup logs are fetched one after another, each inside withContext on the
 * dispatcher its own source exposes. The last auto-restore time is formatted once, at
 * construction, so a later change to that cell does not show in reports from the same instance.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

/**
 * Collects diagnostic data for backup and restore settings.
 */
class BackupDiagnosticsCollector(
    context: Context,
    private val classicRestoreSettings: ConnectivityChecker,
    private val classicSecretsStore: CredentialVault,
    private val autoRestoreSettings: AutoRestorePolicy,
    private val thirdPartyRestoreFlag: StringCell,
    private val pendingBackupKeys: PendingBackupKeys,
    private val autoRestoreRunner: Logger4,
    private val receiptRunner: BlockingReader,
    private val lastBackupLogsSource: LastBackupLogsSource,
    lastAutoRestoreSource: StringCell,
) {
    /**
     * The cell must hold a Long or null, or the cast throws while the object is being built. A
     * null value makes this null, which collectBackupDiagnostics reports as "N/A".
     */
    private val lastAutoRestoreDiagnostic: String? = run {
        val formatDateTime: (Context, Long, Int) -> String = DateUtils::formatDateTime
        (lastAutoRestoreSource.value as Long?)?.let { unix -> formatDateTime(context, unix, 21) }
    }

    suspend fun collectBackupDiagnostics(): Map<String, Any?> {
        val diagnostics = mutableMapOf<String, Any?>()

        // Backup settings
        diagnostics["classicRestoreEnabled"] = classicRestoreSettings.isEnabled()
        // True only when all three stored credentials are non-null; if any one is missing, it
        // reports false.
        diagnostics["classicThirdPartySecretsSet"] =
            classicSecretsStore.usernamePreference.value != null
                    && classicSecretsStore.encodedKeyPreference.value != null
                    && classicSecretsStore.passwordPreference.value != null
        diagnostics["autoRestoreEnabled"] = autoRestoreSettings.isEnabled()
        // A missing flag reports false rather than null.
        diagnostics["thirdPartyRestoreEnabled"] = (thirdPartyRestoreFlag.value as Boolean?) ?: false

        // Backup queues
        pendingBackupKeys.getKeys()?.let { diagnostics["duoPkeysPendingAutoBackup"] = it.toList() }

        // Restore logs
        withContext(autoRestoreRunner.dispatcher) {
            autoRestoreRunner.queryAutoRestore()
        }?.let { diagnostics["autoRestoreErrors"] = it }
        // The anonymous subclass keeps the full generic type Map<String, Any> past type erasure,
        // so the reader receives the exact shape it should produce.
        val receiptType = object : TypeToken<Map<String, Any>>() {}
        val restoreReceipt = withContext(receiptRunner.dispatcher) {
            receiptRunner.runResumable(receiptType)
        }
        // As with the pending keys and auto-restore errors, a null receipt leaves the key absent
        // instead of storing null, so consumers must treat a missing key as no data.
        restoreReceipt?.let { diagnostics["restoreReceipt"] = it }
        diagnostics["lastAutoRestore"] = lastAutoRestoreDiagnostic ?: "N/A"
        // Unlike the optional entries above, this key is always written, even when the logs come
        // back null.
        diagnostics["lastBackupLogs"] = withContext(lastBackupLogsSource.dispatcher) {
            lastBackupLogsSource.lastBackupLogs()
        }

        return diagnostics
    }
}
