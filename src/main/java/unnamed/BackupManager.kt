/*
 * Uploads the local account list, settings and encrypted OTP secrets to a remote backup store
 * through backupClient. It first reads what is already stored, so it can skip uploads that would
 * change nothing. performBackup is the main path. It loads local accounts, builds a SessionState
 * from the stored files via runBackup, and uploads settings if they differ. It then either returns
 * early or uploads the account list, plus the secrets when eligible. backupAll does something
 * else: it sends each of the three fixed backup file names to trashFile.
 */
package unnamed

import android.content.Context
import com.welsarix.duokit.accounts.OtpAccount
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections

class BackupManager(val accountRepo: AccountRepository, val accountSource: AccountSource,
                    backupClient: DriveBackupRepository, val keyProvider: CredentialVault,
                    val serializer: AccountCodec, val settingsHolder: SettingsHolder,
                    val completionNotifier: ClassicRestoreSettings, val preferences: BackupPreferences,
                    val eligibility: Eligibility, val cryptoHolder: CryptoHolder,
                    val backupStateTracker: EventLogger) {

    /**
     * Stored under the DriveBackupContract type, so only that type's members are used on it in
     * this class.
     */
    val backupClient: DriveBackupContract = backupClient

    /**
     * Handles the three file names in a fixed order; if one throws, the remaining names are not
     * processed.
     */
    suspend fun backupAll(context: Context) {
        backupFile(context, "accounts_otp_secret_backup.json")
        backupFile(context, "account_backup.json")
        backupFile(context, "settings_backup.json")
    }

    /**
     * Sends the named file to backupClient.trashFile. Any Throwable is logged through
     * eventLog.error and then rethrown, so the caller still sees the failure.
     */
    suspend fun backupFile(context: Context, name: String) {
        try {
            eventLog.flush()
            backupClient.trashFile(context, name)
            eventLog.flush()
        } catch (e: Throwable) {
            eventLog.error()
            throw e
        }
    }

    /**
     * Builds a SessionState describing the store: it looks up the account, OTP secret and settings
     * files by name and ensures the folder exists. The OTP lookup also takes keyProvider. Failures
     * are logged and rethrown, and performBackup turns an IOException into an empty session.
     */
    suspend fun runBackup(context: Context): SessionState {
        eventLog.flush()
        try {
            backupStateTracker.log(BackupStage.STARTED)
            // The session starts empty, and each setter below fills one part from a lookup result.
            val session = SessionState(serializer, settingsHolder)
            session.setAccountFileId(backupClient.findFile(context, "account_backup.json"))
            session.setOtpFileId(backupClient.findFile(context, "accounts_otp_secret_backup.json"), keyProvider)
            session.setFolderId(backupClient.ensureFolder(context))
            session.setSettingsFileId(backupClient.findFile(context, "settings_backup.json"))
            backupStateTracker.log(BackupResult.COMPLETED)
            eventLog.flush()
            return session
        } catch (e: Throwable) {
            eventLog.error()
            throw e
        }
    }

    /**
     * Encrypts a map of the given accounts with the decrypted key and uploads it as the OTP secret
     * file. The username preference value is sent as the DUO_SECRET_BACKUP_CRYPTO_PARAMS header. A
     * missing key throws SidecarLockedException, the only exception logged by this catch; a null
     * or empty preference throws IllegalStateException.
     */
    suspend fun backupSecrets(context: Context, accounts: List<ThirdPartyOtpAccount>) {
        try {
            val keyBytes = keyProvider.loadDecryptedKey()
                    ?: throw SidecarLockedException("Missing keybytes.")
            val map = AccountCodec.toMap(accounts)
            val encryptedAccountData = serializer.encrypter.forKey(keyBytes).write(map)
            // The encrypted result is a string, so it is encoded as UTF-8 and UploadBody gets the
            // byte count rather than the character count.
            val encryptedBytes = encryptedAccountData.toByteArray(StandardCharsets.UTF_8)
            val content = UploadBody(
                    "application/json", encryptedBytes, encryptedBytes.size)
            val backupParam = keyProvider.usernamePreference.value

            // Checked before any upload, so the header is never sent with an empty value.
            if (backupParam == null || backupParam.isEmpty()) {
                eventLog.reset()
                throw IllegalStateException()
            }

            eventLog.reset()
            val extraHeaders = Collections.singletonMap(
                    "DUO_SECRET_BACKUP_CRYPTO_PARAMS", backupParam)
            backupClient.createOrUpdateBackup(
                    content, context, "accounts_otp_secret_backup.json", extraHeaders)
        } catch (e: SidecarLockedException) {
            eventLog.error()
            throw e
        }
    }

    /**
     * Wraps performBackup in the same log-and-rethrow pattern that backupFile uses.
     */
    suspend fun backupSettings(context: Context) {
        try {
            eventLog.flush()
            performBackup(context)
            eventLog.flush()
        } catch (e: Throwable) {
            eventLog.error()
            throw e
        }
    }

    suspend fun performBackup(context: Context) {
        val emptyMap = emptyMap<String, String>()
        eventLog.flush()

        val foundAccounts = accountSource.loadAccounts()
        // An IOException while reading the store falls back to an empty session, so the
        // comparisons below see nothing stored and uploads go ahead. Other exceptions propagate.
        val session = try {
            runBackup(context)
        } catch (e: IOException) {
            SessionState(serializer, settingsHolder)
        }
        // Missing preferences default to tracking on and disclosure not acknowledged; for example,
        // both null gives SettingsBackup(true, false).
        val trackingEnabled = preferences.trackingPreference.value ?: true
        val disclosureAcknowledged = preferences.disclosurePreference.value ?: false
        val localSettings = SettingsBackup(trackingEnabled, disclosureAcknowledged)
        
        // Settings are uploaded only when they differ from the stored copy, and the payload
        // carries the same two values.
        if (localSettings != session.settings) {
            val settingsJson = settingsHolder.encoder.encode(
                    SettingsPayload(trackingEnabled, disclosureAcknowledged))
            localSettings.toString()
            eventLog.reset()
            val settingsBytes = settingsJson.toByteArray(StandardCharsets.UTF_8)
            val settingsContent = UploadBody(
                    "application/json", settingsBytes, settingsBytes.size)
            backupClient.createOrUpdateBackup(
                    settingsContent, context, "settings_backup.json", emptyMap)
        }
        
        // Secrets count only when the feature flag is on and the account state is unverified or a
        // token exists. For example, flag on, verified and no token gives false.
        val shouldShowSecrets = eligibility.featureFlags.isEnabled() &&
                (!eligibility.accountState.isVerified() || eligibility.tokenStore.getToken() != null)
        
        // With secrets not counting and the account list unchanged, nothing more is uploaded.
        if (!shouldShowSecrets && session.accountsUnchanged(foundAccounts)) {
            eventLog.flush()
            completionNotifier.markComplete(context)
            return
        }
        
        val currentBackupParam = keyProvider.usernamePreference.value
        
        // Skip the upload when the stored backup already matches the local accounts and secrets.
        if (session.accountsUnchanged(foundAccounts)) {
            val paramsHash = session.paramsHash
            // The stored params digest must equal the current username preference. A null hash and
            // a null preference also compare equal.
            if (paramsHash?.digest() == currentBackupParam) {
                eventLog.reset()
                var canSkipSecrets = true
                // With local accounts present, skipping needs all of these: stored accounts, a
                // loaded key that matchesKey accepts, and stored key params keyed by exactly the
                // THIRD_PARTY_ACCOUNT ids. Each of those ids must also resolve in accountRepo to a
                // non-null token equal to the stored value.
                if (foundAccounts.isNotEmpty()) {
                    if (session.accounts.isNullOrEmpty()) {
                        canSkipSecrets = false
                    } else {
                        val keyBytes = keyProvider.loadDecryptedKey()
                        if (keyBytes == null) {
                            eventLog.note()
                            canSkipSecrets = false
                        } else if (!session.matchesKey(keyBytes)) {
                            eventLog.note()
                            canSkipSecrets = false
                        } else {
                            val storedParams = session.keyParams?.let { Collections.unmodifiableMap(it) }
                            if (storedParams != null) {
                                val thirdPartyAccountIds = HashSet<String>()
                                for (foundAccount in foundAccounts) {
                                    if (foundAccount.type() == OtpAccount.AccountType.THIRD_PARTY_ACCOUNT) {
                                        thirdPartyAccountIds.add(foundAccount.key)
                                    }
                                }
                                // A set comparison, so a third-party id that is extra or missing
                                // on either side forces an upload.
                                if (storedParams.keys != thirdPartyAccountIds) {
                                    canSkipSecrets = false
                                } else {
                                    for (key in storedParams.keys) {
                                        val sourceAccount = accountRepo.findAccountById(key)
                                        // The first mismatching id stops the loop.
                                        if (sourceAccount == null || sourceAccount.token() == null || sourceAccount.token() != storedParams[key]) {
                                            canSkipSecrets = false
                                            break
                                        }
                                    }
                                }
                            } else {
                                canSkipSecrets = false
                            }
                        }
                    }
                } else {
                    // With no accounts locally and none stored, nothing needs uploading. If local
                    // is empty but the store is not, the empty list is uploaded.
                    if (session.accounts.isNullOrEmpty()) {
                        eventLog.flush()
                        completionNotifier.markComplete(context)
                        return
                    }
                    canSkipSecrets = false
                }
                if (canSkipSecrets) {
                    eventLog.flush()
                    completionNotifier.markComplete(context)
                    return
                }
                eventLog.note()
            } else {
                eventLog.note()
            }
        } else {
            eventLog.note()
        }
        
        // Reached whenever no early return fired; the account list is uploaded even if only the
        // secrets differ.
        val accountStream = serializer.json.write(foundAccounts)
        val accountBytes = accountStream.toByteArray(StandardCharsets.UTF_8)
        val accountContent = UploadBody(
                "application/json", accountBytes, accountBytes.size)
        backupClient.createOrUpdateBackup(
                accountContent, context, "account_backup.json", emptyMap)
        
        if (shouldShowSecrets) {
            // Passes accountRepo.accounts, not the foundAccounts read from accountSource.
            backupSecrets(context, accountRepo.accounts)
        }
        
        // Reached only after both uploads succeed, because an exception from either skips it.
        completionNotifier.markComplete(context)
    }
}
