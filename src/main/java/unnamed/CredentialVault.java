/*
 * Derives a secret key from a passphrase with libsodium password hashing, encrypts it through a
 * key-store alias held by CryptoHolder, and keeps the results in private shared preferences.
 * deriveAndStoreKey only returns a DerivedKey and writes nothing. storeKey persists its encoded
 * parameters, alias and encrypted key, and loadDecryptedKey later reads the alias and key back for
 * decryption. passwordPreference holds the alias and usernamePreference holds the encoded
 * parameters.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Optional;

import org.libsodium.jni.SodiumJNI;

public final class CredentialVault {
    public final SecretBoxCipher keyGenerator;
    public final StringPreferenceSetting passwordPreference;
    public final StringPreferenceSetting usernamePreference;
    public final CryptoHolder repository;
    public final StringPreferenceSetting encodedKeyPreference;
    public final IntPreferenceSetting saltPreference;

    /**
     * Opens the file named by PreferenceNames with mode 0 (MODE_PRIVATE), using the application
     * context; PreferenceStore, built with false, supplies the settings kept here.
     */
    public CredentialVault(Context context, CryptoHolder repository) {
        Context applicationContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PreferenceNames.preferencesName(applicationContext), 0);
        PreferenceStore preferences = new PreferenceStore(sharedPreferences, false);
        this.repository = repository;
        this.keyGenerator = new SecretBoxCipher();
        this.saltPreference = preferences.salt;
        this.usernamePreference = preferences.username;
        this.passwordPreference = preferences.password;
        this.encodedKeyPreference = preferences.encodedKey;
    }

    /**
     * Returns null if derivation or encryption fails, deleting an alias created in this call but
     * keeping a reused one. The returned KdfParams hold the values actually used, which differ
     * from options when options.salt is null.
     */
    public final DerivedKey deriveAndStoreKey(Passphrase password, KdfParams options) {
        byte[] salt = options.salt;
        int algorithm = options.algorithm;
        int opsLimit = options.opsLimit;
        int memLimit = options.memLimit;
        // Alias saved by the last storeKey call, or null on first use.
        String value = this.passwordPreference.getValue();
        boolean createdAlias;
        // Reuse the stored key alias while its key still exists, otherwise create a new key.
        resolveAlias:
        {
            if (value != null) {
                CryptoHolder holder = this.repository;
                boolean lockRequired = holder.locking.isRequired();
                KeyStoreAccess keyStore = holder.keyStore;
                Boolean hasKey;
                // When locking is required, the key-store lookup runs while holding the keyStore
                // monitor.
                if (lockRequired) {
                    synchronized (keyStore) {
                        hasKey = holder.keyStore.hasKey(value);
                    }
                } else {
                    hasKey = keyStore.hasKey(value);
                }
                if (hasKey) {
                    createdAlias = false;
                    break resolveAlias;
                }
            }
            CiStaticFacade.reset();
            CryptoHolder holder = this.repository;
            // The fallback generator runs only if the primary one yields null; if both yield null
            // the alias is null, yet createdAlias is still true.
            CredentialRecord record = holder.generateKey();
            if (record == null) {
                CiStaticFacade.reset();
                record = holder.generateFallbackKey();
                if (record == null) {
                    CiStaticFacade.flush();
                    value = null;
                } else {
                    value = record.alias;
                }
            } else {
                value = record.alias;
            }
            createdAlias = true;
        }
        String passwordText = password.text;
        byte[] derivedKey;
        try {
            // A null salt replaces all of the options: a random salt of crypto_pwhash_saltbytes
            // length, plus the KdfParams defaults for the limits and algorithm.
            if (salt == null) {
                // Reading these fields runs their classes' static initialization first.
                int hashReady = PasswordHash.initialized;
                int saltLength = SodiumJNI.crypto_pwhash_saltbytes();
                salt = new byte[saltLength];
                int sodiumReady = SodiumLoader.initialized;
                SodiumJNI.sodium_init();
                SodiumJNI.randombytes(salt, saltLength);
                opsLimit = KdfParams.defaultOpsLimit;
                memLimit = KdfParams.defaultMemLimit;
                algorithm = KdfParams.defaultAlgorithm;
                derivedKey = PasswordHash.derive(passwordText, salt, opsLimit, memLimit, algorithm);
            } else {
                derivedKey = PasswordHash.derive(passwordText, salt, opsLimit, memLimit, algorithm);
            }
        } catch (KeyDerivationException e) {
            CiStaticFacade.stop();
            // Only a key made in this call is removed, so a reused alias that the stored
            // preferences still name survives a failed derivation.
            if (createdAlias && value != null) {
                this.repository.deleteKey(value);
            }
            return null;
        }
        byte[] encryptedKey;
        try {
            // Makes the catch below legal for an exception the call does not declare.
            if (false) {
                throw (KeyOperationException) null;
            }
            // The holder encrypts the derived key under the alias, and the byte[] result becomes
            // DerivedKey's encrypted key.
            Object result = this.repository.perform(new AliasCipherTask(this.repository, derivedKey, value));
            encryptedKey = (byte[]) result;
        } catch (KeyOperationException e) {
            CiStaticFacade.stop();
            if (createdAlias) {
                this.repository.deleteKey(value);
            }
            return null;
        }
        // KdfParams takes memLimit before opsLimit.
        return new DerivedKey(new KdfParams(memLimit, opsLimit, algorithm, salt), derivedKey, value, encryptedKey);
    }

    /**
     * Returns the stored integer from saltPreference, or 6 when none is stored.
     */
    public final int getIterations() {
        Object iterations = Optional.ofNullable(this.saltPreference.getValue()).orElse(6);
        return (Integer) iterations;
    }

    /**
     * Needs both the alias and the Base64 key written by storeKey; returns null if either is
     * missing or if decrypt throws KeyOperationException.
     */
    public final byte[] loadDecryptedKey() {
        String value = this.passwordPreference.getValue();
        String value2 = this.encodedKeyPreference.getValue();
        if (value == null || value2 == null) {
            return null;
        }
        try {
            // Makes the catch below legal for an exception the call does not declare.
            if (false) {
                throw (KeyOperationException) null;
            }
            return this.repository.decrypt(value2, value);
        } catch (KeyOperationException unused) {
            CiStaticFacade.stop();
            return null;
        }
    }

    /**
     * Writes what deriveAndStoreKey returned; loadDecryptedKey depends on the alias and encoded
     * key saved here.
     */
    public final void storeKey(DerivedKey derivedResult) {
        String encodedParams = ((KdfParams) derivedResult.params).encode();
        CiStaticFacade.resume();
        this.usernamePreference.setValue(encodedParams);
        byte[] encryptedKey = (byte[]) derivedResult.encryptedKey;
        String alias = (String) derivedResult.alias;
        CiStaticFacade.resume();
        this.passwordPreference.setValue(alias);
        // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks.
        this.encodedKeyPreference.setValue(Base64.encodeToString(encryptedKey, 2));
    }
}
