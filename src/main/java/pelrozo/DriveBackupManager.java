/*
 * Keeps three JSON files on the drive in step with the device: the analytics tracking and
 * disclosure flags, the account list, and an encrypted map of OTP generators keyed by pkey. upload
 * reads the drive state through readDriveBackup, using an empty state if that read fails, compares
 * it with local data and writes only what differs or cannot be shown to match. The recovery key
 * store supplies the key that encrypts the secrets and the key parameters that getCryptoParams
 * attaches to the secret file. Every upload that finishes without throwing, even one that writes
 * nothing, ends by updating the receipt timestamp.
 */
package pelrozo;

import android.content.Context;

import app.account.store.AccountStore;
import app.account.store.AccountsBackupStore;
import app.analytics.AnalyticsLogger;
import app.keystore.CryptoRuntimeException;
import app.keystore.PasswordHashParams;
import app.settingsbackup.AnalyticsSettingsPair;
import app.settingsbackup.SettingsBackup;
import app.settingsbackup.SettingsBackupJson;
import app.settingsbackup.SettingsBackupParser;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;
import com.google.api.client.http.ByteArrayContent;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import accounts.OtpAccount;
import analytics.errors.DevAnalyticsException;
import exceptions.ExceptionProvider;
import io.Analytics;
import serialization.AccountSerializer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Backs up the accounts, their OTP secrets and the local settings to the drive, and reads those
 * backups back.
 */
public final class DriveBackupManager {
    /**
     * Looked up per pkey when verifying cloud secrets, and the source of the accounts whose
     * generators go into the secret file; RestoreBackupJob also hands it restored secrets.
     */
    public final AccountStore accountStorage;
    /**
     * Supplies the account list that is compared with the drive copy and written as
     * account_backup.json.
     */
    public final AccountsBackupStore accountBackupStorage;
    public final DriveBackupStore driveOperations;
    public final RecoveryKeyStore recoveryPasswordClient;
    public final AccountSerializer accountSerializer;
    public final SettingsBackupParser settingsBackupSerializer;
    /**
     * Decides whether secrets are always uploaded and records the receipt timestamp after each
     * upload that completes.
     */
    public final BackupSettings duoRestoreSettings;
    public final AnalyticsSettingsPair getLocalSettingsBackupState;
    /**
     * RestoreBackupJob logs IO failures while restoring secrets through this reporter.
     */
    public final AnalyticsLogger exceptionReporter;

    public DriveBackupManager(
        AccountStore accountStorage,
        AccountsBackupStore accountBackupStorage,
        DriveBackupStore driveOperations,
        RecoveryKeyStore recoveryPasswordClient,
        AccountSerializer accountSerializer,
        SettingsBackupParser settingsBackupSerializer,
        BackupSettings duoRestoreSettings,
        AnalyticsSettingsPair getLocalSettingsBackupState,
        AnalyticsLogger exceptionReporter
    ) {
        this.accountStorage = accountStorage;
        this.accountBackupStorage = accountBackupStorage;
        this.driveOperations = driveOperations;
        this.recoveryPasswordClient = recoveryPasswordClient;
        this.accountSerializer = accountSerializer;
        this.settingsBackupSerializer = settingsBackupSerializer;
        this.duoRestoreSettings = duoRestoreSettings;
        this.getLocalSettingsBackupState = getLocalSettingsBackupState;
        this.exceptionReporter = exceptionReporter;
    }

    /**
     * Reads the accounts from the {@link #accountBackupStorage} and writes the settings backup, the
     * account backup (without secrets) and, if requested, the encrypted secrets to the drive,
     * unless the drive backup is already up to date.
     *
     * @param uploadSecrets Whether to also backup the account secrets.
     */
    public static final void upload(DriveBackupManager manager, Context context, boolean uploadSecrets) {
        Analytics.logStart(uploadSecrets);

        SettingsBackupParser settingsBackupSerializer = manager.settingsBackupSerializer;
        AccountSerializer serializer = manager.accountSerializer;
        List<OtpAccount> localAccounts = manager.accountBackupStorage.loadAccounts();
        BackupRestoreState driveBackup = null;
        // A read that throws IOException does not stop the upload; an empty state built from the
        // same serializers is compared instead. Other exceptions from the read, including the
        // IllegalStateException thrown when no exception manager is set, propagate out of upload.
        try {
            driveBackup = manager.readDriveBackup(context);
        } catch (IOException e) {
            driveBackup = new BackupRestoreState(serializer, settingsBackupSerializer);
        }

        // Settings check
        AnalyticsSettingsPair localSettingsState = manager.getLocalSettingsBackupState;
        Boolean analyticsTrackingValue = (Boolean) localSettingsState.trackingSetting.getValue();
        // Unset settings default to tracking on and disclosure not acknowledged, so a fresh device
        // backs up true and false.
        boolean analyticsEnabledOnDevice = analyticsTrackingValue != null ? analyticsTrackingValue : true;
        Boolean disclosureAcknowledgedValue = (Boolean) localSettingsState.disclosureAcknowledgedSetting.getValue();
        boolean disclosureAcknowledged = disclosureAcknowledgedValue != null ? disclosureAcknowledgedValue : false;
        SettingsBackup settingsBackup = new SettingsBackup(analyticsEnabledOnDevice, disclosureAcknowledged);
        // The settings file is written, with no metadata, only when this pair is not equal to the
        // settings parsed from the drive.
        if (!settingsBackup.equals(driveBackup.backupData)) {
            SettingsBackupJson backupJson = new SettingsBackupJson(analyticsEnabledOnDevice, disclosureAcknowledged);
            String settingsBackupJsonString = settingsBackupSerializer.gson.toJson(backupJson);
            Analytics.logVerified();
            byte[] settingsBytes = settingsBackupJsonString.getBytes(StandardCharsets.UTF_8);
            manager.driveOperations.writeBackup(context, new ByteArrayContent("application/json", settingsBytes), "settings_backup.json", kotlin.collections.MapsKt.emptyMap());
        }

        // Skip the upload when the backup is already up to date
        BackupSettings duoRestoreSettings = manager.duoRestoreSettings;
        // Secrets are handled when the caller asks or the secret backup setting is on; when
        // neither holds, a matching account list alone skips every remaining write.
        boolean updateSecrets = uploadSecrets || duoRestoreSettings.isOtpSecretEnabled();
        if (!updateSecrets && driveBackup.accountsMatchBackup(localAccounts)) {
            Analytics.logSuccess();
            duoRestoreSettings.updateReceiptTimestamp(context);
            return;
        }

        // Check whether the cloud backup already holds the local accounts and secrets
        RecoveryKeyStore recoveryPasswordClient = manager.recoveryPasswordClient;
        // Reaching here means secrets are wanted or the account list differs; only the
        // secrets-wanted case can pass the next match check, and the checks below only decide
        // whether the account and secret writes may be skipped.
        String localKeyParams = recoveryPasswordClient.keyParamsSetting.getValue();
        boolean abortsUpdateSecrets = false;
        if (driveBackup.accountsMatchBackup(localAccounts)) {
            PasswordHashParams recoverySodiumParams = driveBackup.sodiumParams;
            // Objects.equals treats a missing value on both sides as equal, so absent cloud
            // parameters match only absent local parameters.
            String keyParams = recoverySodiumParams != null ? recoverySodiumParams.serialize() : null;

            // key parameters match
            if (Objects.equals(keyParams, localKeyParams)) {

                Analytics.logVerified();
                // With local accounts, the writes are skipped only if the cloud holds accounts and
                // its decrypted secrets match the local ones; with no local accounts they are
                // skipped only if the cloud has none either. Every other case falls through to
                // logSkipped and the full upload.
                if (!localAccounts.isEmpty()) {
                    List cloudAccounts = driveBackup.accounts;
                    if (cloudAccounts != null && !cloudAccounts.isEmpty()) {

                        // verify that the secrets from the cloud can be decrypted
                        byte[] keyBytes = recoveryPasswordClient.unwrapKey();
                        if (keyBytes == null) {
                            Analytics.logSkipped();
                        } else if (!driveBackup.decryptSecrets(keyBytes)) {
                            Analytics.logSkipped();
                        } else {
                            Map generatorsFromCloud = driveBackup.secrets;
                            if (generatorsFromCloud != null) {
                                generatorsFromCloud = Collections.unmodifiableMap(generatorsFromCloud);
                            }
                            if (generatorsFromCloud != null) {

                                // collect the keys of the third-party accounts
                                Set<String> thirdPartyPkeys = new HashSet<String>();
                                for (OtpAccount localAccount : localAccounts) {
                                    if (localAccount.getAccountType() == AccountType.THIRD_PARTY_ACCOUNT) {
                                        thirdPartyPkeys.add(localAccount.pkey);
                                    }
                                }
                                Set<String> cloudPkeys = generatorsFromCloud.keySet();
                                if (cloudPkeys.equals(thirdPartyPkeys)) {
                                    for (String pkey : cloudPkeys) {

                                        // if any of the secrets do not match the local one, stop checking.
                                        OtpAccount localAccount = manager.accountStorage.findAccount(pkey);
                                        if (localAccount == null || localAccount.getOtpGenerator() == null
                                            || !localAccount.getOtpGenerator().equals(generatorsFromCloud.get(pkey))) {

                                            abortsUpdateSecrets = true;
                                            break;
                                        }
                                    }

                                    // Reached only when every cloud pkey matched, for example both
                                    // sides holding the same generator for A, so nothing more is
                                    // written.
                                    if (abortsUpdateSecrets == false) {
                                        // all match successfully, update receipt and exit.
                                        Analytics.logSuccess();
                                        duoRestoreSettings.updateReceiptTimestamp(context);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                } else if (driveBackup.accounts == null || driveBackup.accounts.isEmpty()) {
                    Analytics.logSuccess();
                    duoRestoreSettings.updateReceiptTimestamp(context);         // update and exit
                    return;
                }
                Analytics.logSkipped();
            } else {
                Analytics.logSkipped();
            }
        } else {
            Analytics.logSkipped();
        }

        // From here the account list is written unconditionally, with no metadata.
        String accountData = serializer.backupGson.toJson(localAccounts);
        Charset charset = StandardCharsets.UTF_8;
        byte[] accountBytes = accountData.getBytes(charset);
        manager.driveOperations.writeBackup(
            context,
            new ByteArrayContent("application/json", accountBytes),
            "account_backup.json",
            kotlin.collections.MapsKt.emptyMap()
        );

        if (updateSecrets) {
            // The secret map is built from the account storage's list rather than the list
            // compared above.
            List<OtpAccount> backedUpAccounts = manager.accountStorage.getAccounts();

            try {
                byte[] keyBytes = recoveryPasswordClient.unwrapKey();

                if (keyBytes == null) {
                    // Without a key nothing can be encrypted: the account file written above
                    // stays, the secret file is left as it was and the receipt timestamp is not
                    // updated.
                    throw new CryptoRuntimeException("Missing keybytes.");
                }

                LinkedHashMap generatorsByPkey = AccountSerializer.getGeneratorsByPkey(backedUpAccounts);
                // Serializes the pkey-to-generator map with a Gson created for this key.
                String gsonString = serializer.secretBackupGsonFactory.create(keyBytes).toJson(generatorsByPkey);
                byte[] secretBytes = gsonString.getBytes(charset);
                ByteArrayContent secretContent = new ByteArrayContent("application/json", secretBytes);
                // Throws IllegalStateException when no key parameters are stored; the catch below
                // does not cover it, so it propagates without logFailure and without updating the
                // timestamp.
                Map cryptoParams = manager.getCryptoParams();
                manager.driveOperations.writeBackup(
                    context,
                    secretContent,
                    "accounts_otp_secret_backup.json",
                    cryptoParams
                );
            } catch (CryptoRuntimeException e) {
                // Crypto failures are logged and rethrown, so the caller sees them and the receipt
                // timestamp stays unchanged.
                Analytics.logFailure();
                throw e;
            }
        }

        duoRestoreSettings.updateReceiptTimestamp(context);
    }

    /**
     * Asks the drive operations to delete the backup identified by the given key.
     *
     * @param context Systems context
     * @param pKey Key of the backup to delete.
     */
    public final void deleteBackup(Context context, String pKey) {
        // Both outcomes are logged; a failure is rethrown unchanged after logFailure.
        try {
            driveOperations.deleteBackup(context, pKey);
            Analytics.logSuccess();
        } catch (Throwable T) {
            Analytics.logFailure();
            throw T;
        }
    }

    /**
     * Returns a one-entry map of the stored key parameters under DUO_SECRET_BACKUP_CRYPTO_PARAMS,
     * which upload attaches to the secret file. An unset or empty value is reported as a dev issue
     * when an exception manager is set, and then ends in an IllegalStateException with no message.
     */
    public final Map getCryptoParams() {
        String keyParams = recoveryPasswordClient.keyParamsSetting.getValue();
        if (keyParams == null || keyParams.length() == 0) {
            Analytics.logVerified();
            DevAnalyticsException devAnalyticsException = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_RETRIEVE_CRYPTO_PARAMS);
            AnalyticsLogger exceptionManager = ExceptionProvider.manager;
            if (exceptionManager != null) {
                exceptionManager.logIssue(devAnalyticsException);
            }
            throw new IllegalStateException();
        } else {
            Analytics.logVerified();
            return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("DUO_SECRET_BACKUP_CRYPTO_PARAMS", keyParams));
        }
    }

    /**
     * Reads the account, secret, crypto parameter and settings backups from the drive.
     *
     * @param context Application's context, for accessing the provider.
     */
    public final BackupRestoreState readDriveBackup(Context context) throws IOException {
        DriveBackupStore driveOperations = this.driveOperations;
        Analytics.logSuccess();

        try {
            // Files are read in a fixed order: accounts, then secrets together with the recovery
            // key store, then crypto parameters, then settings; a failure at any step discards the
            // partly filled state.
            BackupRestoreState backup = new BackupRestoreState(accountSerializer, settingsBackupSerializer);
            backup.parseAccountsJson(driveOperations.readBackup(context, "account_backup.json"));
            backup.loadSecrets(driveOperations.readBackup(context, "accounts_otp_secret_backup.json"), recoveryPasswordClient);
            backup.parseSodiumParams(driveOperations.readCryptoParams(context));
            backup.parseBackupData(driveOperations.readBackup(context, "settings_backup.json"));
            Analytics.logSuccess();
            return backup;
        } catch (IOException e) {
            Analytics.logFailure();
            if (e instanceof IOException) {
                AnalyticsLogger exceptionManager = ExceptionProvider.manager;
                // With no exception manager set, the IOException is replaced by an
                // IllegalStateException, which upload does not catch.
                if (exceptionManager == null) {
                    throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                }
                // The IOException is logged as a dev issue with itself as the cause and then
                // rethrown; upload answers it by falling back to an empty state.
                DevAnalyticsException io_exception_reading_drive_file = new DevAnalyticsException(DevAnalyticsIssue.IO_EXCEPTION_READING_DRIVE_FILE, e);
                exceptionManager.logIssue(io_exception_reading_drive_file);
            }
            throw e;
        } catch (Throwable T) {
            // Any other throwable is logged as a failure and rethrown unchanged.
            Analytics.logFailure();
            throw T;
        }
    }
}
