/*
 * A coroutine body that tries a recovery password against a drive backup and reports the result as
 * a ReactivationOutcome. It derives a key from the password and the backup's sodium parameters,
 * uses it to decrypt the backup's secrets and, on success, hands them to the account storage and
 * stores the derived key. The recovery key store's key version serves as a count of remaining
 * attempts: each wrong password lowers it by one, and once it is zero or less no decryption is
 * tried.
 */
package pelrozo;

import app.keystore.PasswordHashParams;
import analytics.errors.DevAnalyticsException;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import io.Analytics;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class RestoreBackupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BackupRestoreState driveBackup;
    public final NormalizedText recoveryPassword;
    public final RestoreDependencies owner;

    public RestoreBackupJob(RestoreDependencies owner, BackupRestoreState driveBackup, NormalizedText recoveryPassword, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.driveBackup = driveBackup;
        this.recoveryPassword = recoveryPassword;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RestoreBackupJob(this.owner, this.driveBackup, this.recoveryPassword, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unlike DeleteAccountsJob, this returns the outcome computed by invokeSuspend rather than
        // Unit.
        return ((RestoreBackupJob) create(object, (Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        DriveBackupManager driveBackupManager = this.owner.driveBackupManager;
        RecoveryKeyStore recoveryKeyStore = new RecoveryKeyStore(this.owner.app);
        BackupRestoreState driveBackup = this.driveBackup;
        NormalizedText recoveryPassword = this.recoveryPassword;
        PasswordHashParams passwordHashParams = driveBackup.sodiumParams;
        // The result stays GENERIC_ERROR when the backup has no sodium parameters or no key can be
        // derived.
        ReactivationOutcome result = ReactivationOutcome.GENERIC_ERROR;
        if (passwordHashParams != null) {
            RecoveryKey keyDerivationInfo = recoveryKeyStore.createRecoveryKey(recoveryPassword, passwordHashParams);
            if ((keyDerivationInfo != null ? keyDerivationInfo.derivedKey : null) != null) {
                byte[] keyBytes = keyDerivationInfo.derivedKey;
                // A count of zero or less gives MAX_ATTEMPTS_REACHED without trying the key and
                // without lowering the count further.
                if (recoveryKeyStore.getKeyVersion() > 0) {
                    if (driveBackup.decryptSecrets(keyBytes)) {
                        try {
                            Map secrets = driveBackup.secrets;
                            Map restoredSecrets;
                            // A null secret map still counts as success; only the logo update is
                            // skipped.
                            if (secrets == null) {
                                restoredSecrets = null;
                            } else {
                                restoredSecrets = Collections.unmodifiableMap(secrets);
                            }
                            if (restoredSecrets != null) {
                                Analytics.logSuccess();
                                driveBackupManager.accountStorage.updateLogos(restoredSecrets);
                            }
                            result = ReactivationOutcome.SUCCESS;
                        } catch (Exception e) {
                            // Only an IOException is turned into a logged dev issue, leaving the
                            // result GENERIC_ERROR; any other exception propagates.
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            Analytics.logFailure();
                            DevAnalyticsException devAnalyticsException = new DevAnalyticsException(DevAnalyticsIssue.TPR_ERROR_RESTORING_OTP_SECRETS);
                            driveBackupManager.exceptionReporter.logIssue(devAnalyticsException);
                        }
                    } else {
                        // wrong password: use up one attempt
                        Analytics.logSkipped();
                        // For example a count of 3 becomes 2 and gives INVALID_PASSWORD, while a
                        // count of 1 becomes 0 and gives MAX_ATTEMPTS_REACHED; the new count is
                        // read back through getKeyVersion.
                        Integer remainingAttempts = recoveryKeyStore.getKeyVersion() - 1;
                        recoveryKeyStore.keyVersionSetting.setValue(remainingAttempts);
                        if (recoveryKeyStore.getKeyVersion() != 0) {
                            result = ReactivationOutcome.INVALID_PASSWORD;
                        } else {
                            result = ReactivationOutcome.MAX_ATTEMPTS_REACHED;
                        }
                    }
                } else {
                    result = ReactivationOutcome.MAX_ATTEMPTS_REACHED;
                }
                if (result == ReactivationOutcome.SUCCESS) {
                    // This job stores the derived key only after a successful decryption, so a
                    // wrong password leaves the stored bundle as it was.
                    recoveryKeyStore.storeKeyBundle(keyDerivationInfo);
                }
            }
        }
        return result;
    }
}
