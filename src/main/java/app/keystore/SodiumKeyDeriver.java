/*
 * Derives a fixed-length key from a PIN and salt with libsodium password hashing. A static
 * initializer loads and initializes the native library when the class loads, before deriveKey can
 * run.
 */
package app.keystore;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import app.analytics.AnalyticsLogger;

import analytics.errors.DevAnalyticsException;

import io.Analytics;

import exceptions.ExceptionProvider;

import org.libsodium.jni.NaCl;
import org.libsodium.jni.SodiumJNI;

public abstract class SodiumKeyDeriver {
    public static final int initFlag;

    public static byte[] deriveKey(int memLimit, int PASSWORD_OPS_LIMIT, int PASSWORD_ALGORITHM, String pin, byte[] salt) throws CryptoException2 {
        // The key buffer is sized to crypto_box_seedbytes, and that length is also passed to
        // crypto_pwhash.
        int keyLen = SodiumJNI.crypto_box_seedbytes();
        byte[] key = new byte[keyLen];
        byte[] pinBytes = pin.getBytes();
        // Only a -1 return counts as failure; the failure is recorded in Analytics before
        // CryptoException2 is thrown, and no partial key is returned.
        if (SodiumJNI.crypto_pwhash(key, keyLen, pinBytes, pinBytes.length, salt, PASSWORD_OPS_LIMIT, memLimit, PASSWORD_ALGORITHM) == -1) {
            String message = "Failed to generate key from password and salt.";
            Analytics.recordFailure();
            throw new CryptoException2(message);
        }
        return key;
    }

    static {
        initFlag = 0;
        // Initializes libsodium; a failure is reported when possible and then rethrown.
        try {
            NaCl.sodium();
            SodiumJNI.sodium_init();
        } catch (Throwable th) {
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_INSTANTIATE_LIB_SODIUM, th);
            AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                logger.logIssue(issue);
            }
            // Rethrowing aborts class initialization, so deriveKey cannot run against an
            // uninitialized library.
            throw th;
        }
    }
}
