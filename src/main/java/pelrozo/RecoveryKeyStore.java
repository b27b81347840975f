/*
 * Manages the key that protects backed-up OTP secrets. createRecoveryKey derives a key from the
 * password through SodiumKeyDeriver, wraps it under a wrapping key alias through KeystoreCrypto,
 * and returns all parts as a RecoveryKey without storing them. storeKeyBundle then saves the
 * parameters, the alias and the Base64 wrapped key into preference settings. unwrapKey reads the
 * alias and wrapped key back and decrypts them; BackupRestoreState.loadSecrets relies on it, and
 * BackupSettings.setBackupEnabled(false) clears the same three settings.
 */
package pelrozo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import java.util.Optional;

import org.libsodium.jni.SodiumJNI;

import app.analytics.AnalyticsLogger;
import analytics.errors.DevAnalyticsException;
import app.keystore.CryptoException;
import app.keystore.CryptoException2;
import app.keystore.KeystoreCrypto;
import app.keystore.PasswordHashParams;
import app.keystore.SodiumKeyDeriver;
import app.keystore.SymmetricUtils;
import io.Analytics;
import exceptions.ExceptionProvider;
import app.prefs.IntSetting;
import app.prefs.Settings2;
import app.prefs.StringSetting;

public final class RecoveryKeyStore {


    public final SymmetricUtils keyDeriver;
    public final IntSetting keyVersionSetting;
    public final StringSetting keyParamsSetting;
    public final StringSetting wrappingKeySetting;
    public final StringSetting wrappedKeySetting;
    public final KeystoreCrypto keyWrapper;

    public RecoveryKeyStore(Application application) {
        Context context = application.getApplicationContext();
        // The <package>_preferences file opened with mode 0 (private) is the app's default shared
        // preferences, so these settings sit beside the app's other preferences.
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        Settings2 prefsWrapper = new Settings2(prefs, false);
        this.keyWrapper = new KeystoreCrypto();
        this.keyDeriver = new SymmetricUtils();
        // The four settings come from the Settings2 wrapper. keyVersionSetting is only read in
        // this class, by getKeyVersion.
        this.keyVersionSetting = (IntSetting)prefsWrapper.backupSettings;
        this.keyParamsSetting = (StringSetting)prefsWrapper.otpBackupCryptoParams;
        this.wrappingKeySetting = (StringSetting)prefsWrapper.otpBackupWrappingKey;
        this.wrappedKeySetting = (StringSetting)prefsWrapper.otpBackupWrappedKey;
    }

    /**
     * Returns null when derivation or wrapping fails. Otherwise the result holds the parameters
     * actually used, the derived key, the alias and the wrapped key.
     */
    public final RecoveryKey createRecoveryKey(NormalizedText password, PasswordHashParams params) {
        byte[] saltToUse = params.salt;
        String wrappingKeyAlias = (String) this.wrappingKeySetting.getValue();
        KeystoreCrypto wrapper = this.keyWrapper;
        // A stored alias is reused only if KeystoreCrypto still has it. Otherwise a new key pair
        // is created, falling back to generatePemKeyPair, and the new alias is saved only through
        // storeKeyBundle.
        if (wrappingKeyAlias != null && wrapper.hasAlias(wrappingKeyAlias)) {
            // existing alias
        } else {
            Analytics.debug();
            KeystoreCrypto newWrapper = new KeystoreCrypto();
            kotlin.Pair keyPair = newWrapper.createAliasKeyPair();
            if (keyPair == null || keyPair.getFirst() == null || keyPair.getSecond() == null) {
                Analytics.debug();
                keyPair = newWrapper.generatePemKeyPair();

                // If both attempts fail, the issue is logged, the alias becomes null, and it is
                // passed to encrypt as is.
                if (keyPair == null || keyPair.getFirst() == null || keyPair.getSecond() == null) {
                    DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_GENERATE_WRAPPING_KEY);
                    AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
                    if (analyticsLogger != null) {
                        analyticsLogger.logIssue(exception);
                    }
                    Analytics.warn();
                    wrappingKeyAlias = null;
                } else {
                    wrappingKeyAlias = (String)keyPair.getFirst();
                }
            } else {
                wrappingKeyAlias = (String)keyPair.getFirst();
            }
        }
        int algorithm = params.alg;
        String plainPassword = password.text;
        SymmetricUtils deriver = this.keyDeriver;
        int memLimit = params.memLimit;
        int opsLimit = params.opsLimit;
        byte[] derivedKey;

        try {
            if (saltToUse == null) {
                // Generate a random salt and derive with the default parameters
                deriver.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plainPassword, "password");
                int dummyParam = SodiumKeyDeriver.initFlag;

                int saltBytes = SodiumJNI.crypto_pwhash_saltbytes();
                byte[] salt = new byte[saltBytes];
                // sodium_init prepares libsodium before randombytes fills the salt with
                // crypto_pwhash_saltbytes random bytes.
                SodiumJNI.sodium_init();
                SodiumJNI.randombytes(salt, saltBytes);
                saltToUse = salt;

                memLimit = PasswordHashParams.MEM_LIMIT_MODERATE;
                opsLimit = PasswordHashParams.OPS_LIMIT_MODERATE;
                algorithm = PasswordHashParams.ALG_DEFAULT;
                derivedKey = SodiumKeyDeriver.deriveKey(memLimit, opsLimit, algorithm, plainPassword, salt);
            } else {
                deriver.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plainPassword, "password");
                derivedKey = SodiumKeyDeriver.deriveKey(memLimit, opsLimit, algorithm, plainPassword, saltToUse);
            }
        } catch (CryptoException2 e) {
            Analytics.exception();
            DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_CAN_NOT_DERIVE_KEY_FROM_PASSWORD, e);
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger != null) {
                analyticsLogger.logIssue(exception);
            }
            return null;
        }

        byte[] wrappedKey;
        try {
            wrappedKey = wrapper.encrypt(wrappingKeyAlias, derivedKey);
        } catch (CryptoException e) {
            Analytics.exception();
            DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_WRAP_KEY, e);
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger != null) {
                analyticsLogger.logIssue(exception);
            }
            return null;
        }

        // The returned params take opsLimit, memLimit and alg from the values used for derivation,
        // together with the salt that was used.
        PasswordHashParams hashParams = new PasswordHashParams(opsLimit, memLimit, algorithm, saltToUse);
        return new RecoveryKey(hashParams, derivedKey, wrappingKeyAlias, wrappedKey);
    }

    /**
     * An unset version reads as 6.
     */
    public final int getKeyVersion() {
        Integer version = (Integer)this.keyVersionSetting.getValue();
        Integer sixValue = 6;
        return Optional.ofNullable(version).orElse(sixValue);
    }

    /**
     * Returns null when either the alias or the wrapped key setting is null, or when decryption
     * fails. It uses a fresh KeystoreCrypto and passes the stored Base64 text as written by
     * storeKeyBundle.
     */
    public final byte[] unwrapKey() {
        String wrappedKeyAlias = (String)this.wrappingKeySetting.getValue();
        String wrappedKeyEncoded = (String)this.wrappedKeySetting.getValue();
        if (wrappedKeyAlias != null && wrappedKeyEncoded != null) {
            KeystoreCrypto unwrapper = new KeystoreCrypto();
            byte[] result;
            try {
                result = unwrapper.decrypt(wrappedKeyEncoded, wrappedKeyAlias);
            } catch (CryptoException e) {
                Analytics.exception();
                result = null;
            }
            return result;
        }
        return null;
    }

    public final void storeKeyBundle(RecoveryKey keyBundle) {
        // The parameters are saved in the form produced by PasswordHashParams.serialize.
        String encodedParams = keyBundle.hashParams.serialize();
        Analytics.info();
        this.keyParamsSetting.setValue(encodedParams);
        byte[] wrappedKey = keyBundle.wrappedKey;
        String wrappingKeyAlias = keyBundle.wrappingKeyAlias;
        Analytics.info();
        this.wrappingKeySetting.setValue(wrappingKeyAlias);
        // Base64 flag 2 (NO_WRAP) keeps the stored text on one line; unwrapKey hands this text
        // back to decrypt.
        String encodedWrapped = Base64.encodeToString(wrappedKey, 2);
        this.wrappedKeySetting.setValue(encodedWrapped);
    }
}
