package pelrozo;

import app.account.store.LocalAccountStore;
import app.analytics.ExceptionManager;
import app.keystore.PasswordHashParams;
import analytics.errors.DevAnalyticsException;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import crypto.KeyDerivationResult;
import io.Analytics;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Derives a key from the recovery password and decrypts the drive secrets, counting wrong
 * passwords against the stored attempt limit.
 */
public final class RestoreBackupJob extends vj.i_2 implements ak.n_2 {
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
    public final Object j(Object object, Object object2) {
        return ((RestoreBackupJob) create(object, (Continuation) object2)).invokeSuspend(pj.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        xb.g_2.K(object);
        DriveBackupManager driveBackupManager = this.owner.driveBackupManager;
        RecoveryKeyStore recoveryKeyStore = new RecoveryKeyStore(this.owner.app);
        BackupRestoreState driveBackup = this.driveBackup;
        NormalizedText recoveryPassword = this.recoveryPassword;
        PasswordHashParams passwordHashParams = driveBackup.sodiumParams;
        // The result stays GENERIC_ERROR when the backup has no key parameters or no key can be
        // derived.
        RestoreResult result = RestoreResult.GENERIC_ERROR;
        if (passwordHashParams != null) {
            KeyDerivationResult keyDerivationInfo = recoveryKeyStore.deriveKey(recoveryPassword, passwordHashParams);
            if ((keyDerivationInfo != null ? (byte[]) keyDerivationInfo.keyBytes : null) != null) {
                byte[] keyBytes = (byte[]) keyDerivationInfo.keyBytes;
                // The attempt check comes after key derivation, so derivation runs even when no
                // attempts are left.
                if (recoveryKeyStore.getRemainingAttempts() > 0) {
                    // A failed decryption is treated as a wrong password.
                    if (driveBackup.decryptSecrets(keyBytes)) {
                        try {
                            Map secrets = driveBackup.secrets;
                            Map restoredSecrets;
                            if (secrets == null) {
                                restoredSecrets = null;
                            } else {
                                restoredSecrets = Collections.unmodifiableMap(secrets);
                            }
                            if (restoredSecrets != null) {
                                Analytics.logSuccess();
                                ((LocalAccountStore) driveBackupManager.accountStorage).restoreSecrets(restoredSecrets);
                            }
                            // SUCCESS is also returned when the backup held no secrets and nothing
                            // was restored.
                            result = RestoreResult.SUCCESS;
                        } catch (IOException e) {
                            Analytics.logFailure();
                            DevAnalyticsException devAnalyticsException = new DevAnalyticsException(DevAnalyticsIssue.TPR_ERROR_RESTORING_OTP_SECRETS, null, 6);
                            ((ExceptionManager) driveBackupManager.exceptionReporter).logIssue(devAnalyticsException);
                        }
                    } else {
                        // wrong password: use up one attempt
                        Analytics.logSkipped();
                        // Example: with 3 attempts left, a wrong password stores 2 and returns
                        // INVALID_PASSWORD. With 1 left, the stored value becomes 0 and the result
                        // is MAX_ATTEMPTS_REACHED.
                        Integer remainingAttempts = recoveryKeyStore.getRemainingAttempts() - 1;
                        recoveryKeyStore.remainingAttemptsSetting.setValue(remainingAttempts);
                        if (recoveryKeyStore.getRemainingAttempts() != 0) {
                            result = RestoreResult.INVALID_PASSWORD;
                        } else {
                            result = RestoreResult.MAX_ATTEMPTS_REACHED;
                        }
                    }
                } else {
                    result = RestoreResult.MAX_ATTEMPTS_REACHED;
                }
                if (result == RestoreResult.SUCCESS) {
                    // The derivation is saved only on success, so a wrong password leaves the
                    // stored key as it was.
                    recoveryKeyStore.saveKeyDerivation(keyDerivationInfo);
                }
            }
        }
        return result;
    }
}
