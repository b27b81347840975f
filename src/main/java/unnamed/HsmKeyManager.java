/*
 * Creates RSA key pairs either inside the Android keystore or in software, and uses them to sign,
 * decrypt and encrypt. generateKey drives generateKeyWithFallback, which calls generateKeyEntry
 * for keystore keys (optionally with attestation) and makes one more pass if the first yields
 * nothing. Keystore keys are handed out as "ALIAS:" plus the stored alias, while software keys
 * carry their private key as PEM text. The methods that open the KeyStore themselves get it from
 * keyStoreProvider and load it before use. Three injected switches decide whether attestation is
 * tried first, whether a new key must pass a test signature, and whether an attested key must be
 * retrievable afterwards.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.spongycastle.asn1.pkcs.PrivateKeyInfo;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.encodings.OAEPEncoding;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemWriter;

/**
 * The HsmKeyManager provides an implementation that is intended for use Android keystore (i.e., HSM)-generated keys.
 *
 * The HsmKeyManager is capable of:
 * - Generating Key Pairs
 * - Storing/retrieving Key Pairs in the Android Keystore by alias
 * - Signing data with aliased keys
 */
public final class HsmKeyManager {
    /**
     * SHA512withRSA uses PKCS#1 v1.5 signature padding, which generateKeyPairInKeyStore allows
     * alongside PSS, so keystore keys can serve signSha512.
     */
    private static final String SIGNATURE_ALGORITHM = "SHA512withRSA";
    /**
     * Algorithm label stored in every CredentialRecord built by generateKeyEntry, attested or not.
     */
    private static final String KEYSTORE_KEY_ALGORITHM = "rsa-sha512";
    /**
     * Algorithm label stored in records from the software path of generateKeyWithFallback.
     */
    private static final String SOFTWARE_KEY_ALGORITHM = "rsa-pss-sha512";

    /**
     * Supplies the KeyStore that generation, signing, lookup and deletion each load with a null
     * parameter before use.
     */
    public final KeyStoreHelpers keyStoreProvider;
    public final CompositeHelper pemCodec;
    public final CipherProvider rsaCipherHelper;
    public final KeyStoreHelpers oaepKeyStoreProvider;
    public final CompositeHelper oaepPaddingHelper;
    public final UtilityHelper pemStreamHelper;
    public final PacketHelper keyGenerator;
    public final PrivateKeyEncoder privateKeyEncoder;
    /**
     * When enabled, generateKey first tries an attested keystore key before a plain one.
     */
    public final ActivationCodeSource useHardwareFirst;
    /**
     * When enabled, generateKeyEntry test-signs with each new key and deletes it, returning null,
     * if the signature is missing or empty.
     */
    public final ActivationCodeSource retryEnabled;
    /**
     * When enabled, an attested key is looked up again after generation; if that fails, a
     * non-attested key is generated instead.
     */
    public final ActivationCodeSource verifyRetrieval;
    public final Logger5 reporter;

    public HsmKeyManager(ActivationCodeSource useHardwareFirst, ActivationCodeSource retryEnabled, ActivationCodeSource verifyRetrieval, Logger5 reporter) {
        this.keyStoreProvider = new KeyStoreHelpers(23);
        this.pemCodec = new CompositeHelper(23);
        this.rsaCipherHelper = new CipherProvider(15);
        this.oaepKeyStoreProvider = new KeyStoreHelpers(11);
        this.oaepPaddingHelper = new CompositeHelper(25);
        this.pemStreamHelper = new UtilityHelper(25);
        this.keyGenerator = new PacketHelper(23);
        this.privateKeyEncoder = new PrivateKeyEncoder();
        this.useHardwareFirst = useHardwareFirst;
        this.retryEnabled = retryEnabled;
        this.verifyRetrieval = verifyRetrieval;
        this.reporter = reporter;
    }

    /**
     * Generates and stores a set of encryption keys in the AndroidKeystore.
     *
     * @return CredentialRecord object
     */
    public final CredentialRecord generateKey() {
        // Attested path first; a null result falls through to the plain keystore path below.
        if (useHardwareFirst.isEnabled()) {
            CredentialRecord result = generateKeyWithFallback(false, true);

            if (result != null) {
                return result;
            }
        }

        // Passing false, false selects a keystore key without attestation; the result may still be
        // null if both passes of generateKeyWithFallback fail.
        return generateKeyWithFallback(false, false);
    }

    /**
     * Generates and stores a set of encryption keys in the AndroidKeystore, optionally for attestation.
     * This does not support fallback to software key generation.
     *
     * @return CredentialRecord object
     */
    public final CredentialRecord generateKeyEntry(boolean isAttempt) {
        Logger5 keyReporter = reporter;
        KeyStoreHelpers provider = keyStoreProvider;
        String result;
        String alias;
        String privateKeyID;

        try {
            KeyStore store = provider.getKeyStore();

            // The keystore must be loaded before containsAlias or any other entry query.
            store.load(null);

            Random rng = new SecureRandom();
            int count = 0;

            // Generate a unique alias and give up after 11 tries
            do {
                // count reaches 11 only after eleven drawn aliases were all already taken, so at
                // most 11 candidates are tried before alias becomes null.
                if (count > 10) {
                    alias = null;
                    break;
                }

                // Aliases are decimal integers from 0 to 9,999,999; for example a draw of
                // 0.1234567 gives 1234567.
                alias = String.valueOf(((Double) (rng.nextDouble() * 10000000)).intValue());
                count++;
            } while (store.containsAlias(alias));

            // Only the public half is used here; the private key stays in the keystore under
            // alias.
            Key publicKey = generateKeyPairInKeyStore(alias, isAttempt).getPublic();

            // Closing the inner PemWriter first flushes its buffered output into stringWriter, so
            // toString below sees the complete "PUBLIC KEY" block of the X.509-encoded key.
            try (StringWriter stringWriter = new StringWriter()) {
                try (PemWriter pemWriter = new PemWriter(stringWriter)) {
                    PemObject publicKeyPEM = new PemObject("PUBLIC KEY", publicKey.getEncoded());
                    pemWriter.writeObject(publicKeyPEM);
                }

                result = stringWriter.toString();
            }

            // The 6-character "ALIAS:" prefix marks a keystore-held key; hasAlias, deleteKey and
            // the retrieval check strip it with substring(6).
            privateKeyID = "ALIAS:" + alias;
        } catch (Exception e) {
            // Failures are reported as HSM generation issues only for attestation attempts; either
            // way null tells the caller to try another path.
            if (isAttempt) {
                AnalyticsIssueEvent issueEvent = new AnalyticsIssueEvent(
                        DevAnalyticsIssue.HSM_KEY_GENERATION_FAILURE,
                        e
                );
                ((IssueReporter) reporter).report(issueEvent);
            }

            NoopKeyJavaScriptBridge.logError();

            return null;
        }

        ArrayList<byte[]> certificateBytesChain = null;

        // The attestation certificate chain is read only for attested keys; a chain that comes
        // back null leaves an empty list.
        if (isAttempt && alias != null) {
            try {
                KeyStore keyStore = provider.getKeyStore();
                keyStore.load(null);
                Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                certificateBytesChain = new ArrayList<>();
                if (certificateChain != null) {
                    for (Certificate certificate : certificateChain) {
                        certificateBytesChain.add(certificate.getEncoded());
                    }
                }
            } catch (Exception e) {
                // A chain failure is reported but does not abort: the key is still returned, with
                // whatever list was built so far or null.
                AnalyticsIssueEvent issueEvent = new AnalyticsIssueEvent(
                        DevAnalyticsIssue.HSM_KEY_ATTESTATION_CERTIFICATE_CHAIN_FAILURE,
                        e
                );
                ((IssueReporter) keyReporter).report(issueEvent);
                NoopKeyJavaScriptBridge.logError();
            }
        }

        // The test signature uses the bare alias, while deleteKey below needs the prefixed
        // privateKeyID.
        if (retryEnabled.isEnabled()) {
            boolean verified = false;

            // Check that the new key can actually be used for signing
            try {
                byte[] signature = signWithKeyStore(alias, "Test message".getBytes());
                verified = signature != null && signature.length > 0;
            } catch (Throwable e) {
                NoopKeyJavaScriptBridge.logError();
            }

            // Remove the key if we can't sign with it successfully
            if (!verified) {
                NoopKeyJavaScriptBridge.logFailure();

                try {
                    // Deletion errors are only logged, so a key that cannot be removed may stay in
                    // the keystore while null is returned.
                    deleteKey(privateKeyID);
                } catch (Throwable ignored) {
                    NoopKeyJavaScriptBridge.logError();
                }

                return null;
            }
        }

        // The last constructor argument is always true here, because every path that reaches this
        // point has set privateKeyID to "ALIAS:" plus the alias.
        return isAttempt
                // We have attested key data
                ?
                new CredentialRecord(
                        result,
                        privateKeyID,
                        KEYSTORE_KEY_ALGORITHM,
                        true,
                        certificateBytesChain,
                        privateKeyID.startsWith("ALIAS:")
                )
                // We don't have any attested key data
                : new CredentialRecord(
                result,
                privateKeyID,
            KEYSTORE_KEY_ALGORITHM,
            false,
            null,
            privateKeyID.startsWith("ALIAS:")
        );
    }

    /**
     * Generates a relevant KeyPair.
     *
     * @param alias The new alias of the key pair
     * @param isAttempt If this is an attestation attempt
     * @return KeyPair The key object generated
     * @throws InvalidAlgorithmParameterException Error in algorithm
     * @throws NoSuchAlgorithmException Error in algorithm
     * @throws NoSuchProviderException Error in algorithm
     */
    public final KeyPair generateKeyPairInKeyStore(String alias, boolean isAttempt)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Keys allow decryption and signing with SHA-256 or SHA-512, PSS or PKCS#1 signature
        // padding, and no encryption padding, so decryption is raw RSA; decryptOaep adds OAEP
        // around it in software.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN
        )
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS, KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);

        // Setting a challenge makes the keystore issue an attestation certificate chain, which
        // generateKeyEntry reads afterwards.
        if (isAttempt) {
            builder.setAttestationChallenge(AttestationChallengeProvider.createChallenge().getBytes());
        }

        KeyGenParameterSpec spec = builder.build();

        // Naming the "AndroidKeyStore" provider makes the pair be generated and stored in the
        // keystore under the spec's alias.
        KeyPairGenerator keypairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

        keypairGenerator.initialize(spec);

        return keypairGenerator.generateKeyPair();
    }

    /**
     * The first flag selects software generation, the second an attested keystore key; both false
     * gives a plain keystore key. Both are unboxed, so neither may be null.
     */
    public final CredentialRecord generateKeyWithFallback(Boolean isAttempt, Boolean useAttestation) {
        int attemptCount = 0;

        // Runs at most two passes: the test sees attemptCount 0 and then 1, and 1 < 1 ends the
        // loop. The first non-null credential is returned at once.
        do {
            CredentialRecord credential = null;

            if (isAttempt) {
                try {
                    // A 2048-bit RSA pair from the default provider, held only in memory and
                    // returned as PEM text.
                    KeyPairGenerator keypairGenerator = KeyPairGenerator.getInstance("RSA");

                    keypairGenerator.initialize(2048);

                    KeyPair keyPair = keypairGenerator.generateKeyPair();
                    Key publicKey = keyPair.getPublic();
                    String result;

                    try (StringWriter stringWriter = new StringWriter()) {
                        try (PemWriter pemWriter = new PemWriter(stringWriter)) {
                            PemObject publicKeyPEM = new PemObject("PUBLIC KEY", publicKey.getEncoded());
                            pemWriter.writeObject(publicKeyPEM);
                        }

                        result = stringWriter.toString();
                    }

                    byte[] privateKeyEncoded = keyPair.getPrivate().getEncoded();

                    // Unwrap the PKCS#8 structure into the bare RSA private key
                    PrivateKeyInfo privateKeyInfo = PrivateKeyInfo.getInstance(privateKeyEncoded);

                    // The result is the PKCS#1 RSAPrivateKey encoding, which matches the "RSA
                    // PRIVATE KEY" label and is what decryptWithPem parses back into a key pair.
                    byte[] privateKeyEncodedFormatted = privateKeyInfo.parsePrivateKey().toASN1Primitive().getEncoded();

                    String privateResult;

                    try (StringWriter privateStringWriter = new StringWriter()) {
                        try (PemWriter privatePemWriter = new PemWriter(privateStringWriter)) {
                            PemObject privateKeyPEM = new PemObject("RSA PRIVATE KEY", privateKeyEncodedFormatted);

                            privatePemWriter.writeObject(privateKeyPEM);
                        }

                        privateResult = privateStringWriter.toString();
                    }

                    // privateResult is PEM text rather than a keystore alias, so the private key
                    // id here is the key material itself.
                    credential = new CredentialRecord(
                            result,
                            privateResult,
                            SOFTWARE_KEY_ALGORITHM,
                            false,
                            null,
                            privateResult.startsWith("ALIAS:")
                    );
                } catch (IOException | NoSuchAlgorithmException | IllegalStateException e) {
                    // Fall through to try again
                    NoopKeyJavaScriptBridge.logError();
                }
            } else if (useAttestation) {
                // An attested attempt; if it returns null, the loop makes its second pass with the
                // same flags.
                credential = generateKeyEntry(true);

                if (credential != null && verifyRetrieval.isEnabled()) {
                    final String privateKeyAlias = credential.privateKeyId;
                    boolean retrievable = false;

                    try {
                        KeyStore keyStore = keyStoreProvider.getKeyStore();
                        keyStore.load(null);
                        // substring(6) removes "ALIAS:" to get the raw keystore alias; a null
                        // password is passed to getKey.
                        Key key = keyStore.getKey(privateKeyAlias.substring(6), null);

                        retrievable = key != null;
                    } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | IOException |
                             CertificateException e)
                    {
                        // Verification failure: exception while retrieving key from keystore
                        NoopKeyJavaScriptBridge.logError();

                        // Only keys whose lookup threw are deleted here; a lookup that returns
                        // null leaves the entry in place.
                        try {
                            deleteKey(privateKeyAlias);
                        } catch (Throwable ignored) {
                            NoopKeyJavaScriptBridge.logError();
                        }
                    }

                    // Any failed lookup, whether it threw or returned null, is reported and
                    // replaced by a non-attested key, which may itself be null.
                    if (!retrievable) {
                        // Verification failure: key not usable from keystore, fall back to a key without attestation
                        AnalyticsIssueEvent issueEvent = new AnalyticsIssueEvent(
                                DevAnalyticsIssue.HSM_KEY_RETRIEVAL_FAILURE,
                                new KeyStoreException("Key not retrievable after generation")
                        );
                        ((IssueReporter) reporter).report(issueEvent);

                        credential = generateKeyEntry(false);
                    }
                }
            } else {
                // Plain keystore key; null sends the loop to its second pass.
                credential = generateKeyEntry(false);
            }

            if (credential != null) {
                return credential;
            }

        } while (attemptCount++ < 1);

        // Both passes produced nothing; callers receive null, not an exception.
        return null;
    }

    /**
     * Software keys bypass the keystore entirely; the private key travels in the returned record
     * as PEM.
     */
    public final CredentialRecord generateSoftwareKey() {
        return generateKeyWithFallback(true, false);
    }

    /**
     * Algorithm and key errors are rethrown unchanged; any other failure, SignatureException and
     * runtime exceptions included, is wrapped in HardwareKeyException.
     */
    public static byte[] signSha512(PrivateKey privateKey, byte[] data)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, HardwareKeyException {
        try {
            Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
            signer.initSign(privateKey);
            signer.update(data);
            return signer.sign();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw e;
        } catch (Exception e) {
            throw new HardwareKeyException(e);
        }
    }

    /**
     * Signs and returns data using the key identified by alias.
     *
     * @param alias The key identifying which key to use to sign from the keystore
     * @param data The data to sign
     * @return The signature
     * @throws KeyOperationException if the key is missing or signing fails
     * @throws HardwareKeyException if the hardware fails while signing
     */
    public final byte[] signWithKeyStore(String alias, byte[] data) throws KeyOperationException, HardwareKeyException {
        String errorMessage = "Error signing";

        try {
            KeyStore keyStore = keyStoreProvider.getKeyStore();

            keyStore.load(null);

            // alias is the bare keystore alias, without the "ALIAS:" prefix, and no password is
            // used.
            Key keyEntry = keyStore.getKey(alias, null);

            // A missing entry and a non-private-key entry each produce their own
            // KeyOperationException message.
            if (keyEntry == null) {
                throw new KeyOperationException(errorMessage + ": no key found in AndroidKeyStore");
            }

            if (!(keyEntry instanceof PrivateKey)) {
                throw new KeyOperationException(errorMessage + ": key found in AndroidKeyStore but not an instance of a PrivateKey");
            }

            // The key is fetched a second time from the loaded store for the actual signing call.
            Key key = keyStore.getKey(alias, null);
            PrivateKey privateKey = (PrivateKey) key;
            byte[] signature = signSha512(privateKey, data);

            return signature;
        } catch (CertificateException | IOException | KeyStoreException | UnrecoverableEntryException |
                 NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            // HardwareKeyException instances are passed through unchanged; every other listed
            // checked failure is wrapped in KeyOperationException.
            if (e instanceof HardwareKeyException) {
                throw (HardwareKeyException) e;
            }

            throw new KeyOperationException(e);
        } catch (NullPointerException e) {
            // A NullPointerException whose message mentions "ExportResult.resultCode" is treated
            // as a hardware failure; any other one, or one without a message, is rethrown as is.
            String message = e.getMessage();
            boolean isHardwareKeyException = message != null && message.contains(
                "ExportResult.resultCode"
            );

            if (isHardwareKeyException) {
                throw new HardwareKeyException(e);
            }

            throw e;
        }
    }

    /**
     * ciphertext is Base64 without line wrapping; decryption uses the key loaded for alias, with
     * preferHardware passed through to the loader.
     */
    public final byte[] decryptOaep(String ciphertext, String alias, Boolean preferHardware) throws KeyOperationException {
        try {
            KeyStoreRsaEngine decryptionEngine = KeyStoreHelpers.loadRsaKeyPair(alias, preferHardware);
            // SHA-1 serves both as the OAEP hash and as the MGF1 hash, matching the
            // "OAEPWithSHA1AndMGF1Padding" cipher used for PEM keys below.
            SHA1Digest messageDigest = new SHA1Digest();
            SHA1Digest maskGenerationFunction = new SHA1Digest();
            OAEPEncoding decryptionEngineWithPadding = new OAEPEncoding(
                    decryptionEngine,
                    messageDigest,
                    maskGenerationFunction,
                    null
            );

            // false selects decryption mode.
            decryptionEngineWithPadding.init(false, null);

            byte[] encodedCipherBytes = Base64.decode(ciphertext, Base64.NO_WRAP);

            return decryptionEngineWithPadding.processBlock(
                    encodedCipherBytes, 0, encodedCipherBytes.length
            );
        } catch (RuntimeException | InvalidCipherTextException e) {
            // Runtime failures, such as malformed Base64, and padding check failures are logged
            // and surfaced as KeyOperationException.
            NoopKeyJavaScriptBridge.logError();

            throw new KeyOperationException(e);
        }
    }

    /**
     * Decrypts Base64 encoded data with the private key of a PEM encoded key pair.
     *
     * @param ciphertext The Base64 encoded data to decrypt
     * @param keyPem The PEM encoded key pair
     * @return The decrypted data
     * @throws KeyOperationException exceptions
     */
    public final byte[] decryptWithPem(String ciphertext, String keyPem) throws KeyOperationException {
        try {
            try (ByteArrayInputStream pemInputStream = new ByteArrayInputStream(keyPem.getBytes());
                 Reader reader = new InputStreamReader(pemInputStream)) {
                try (PEMParser pemParser = new PEMParser(reader)) {
                    // Only the first PEM object is read, and it must be a key pair such as the
                    // "RSA PRIVATE KEY" text from software generation; another object type fails
                    // the cast with a ClassCastException that is not wrapped.
                    PEMKeyPair pemKeyPair = (PEMKeyPair) pemParser.readObject();

                    // Empty or non-PEM input yields null, which is turned into
                    // KeyOperationException through InvalidKeyException.
                    if (pemKeyPair == null) {
                        throw new InvalidKeyException();
                    }

                    // Conversion and the cipher both use the "SC" provider, so a missing provider
                    // surfaces as NoSuchProviderException, wrapped below.
                    JcaPEMKeyConverter keyConverter = new JcaPEMKeyConverter().setProvider("SC");
                    KeyPair keyPair = keyConverter.getKeyPair(pemKeyPair);
                    Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding", "SC");
                    cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());

                    // The ciphertext is Base64 without line wrapping, decoded just before OAEP
                    // decryption with the private half.
                    return cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP));
                }
            }
        } catch (IOException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException |
                 IllegalBlockSizeException | BadPaddingException | NoSuchProviderException exception)
        {
            NoopKeyJavaScriptBridge.logError();

            throw new KeyOperationException(exception);
        }
    }

    /**
     * keyPem is parsed the same way as in decryptWithPem, as a PEM key pair, and only its public
     * half is used; the output is raw bytes, not Base64.
     */
    public final byte[] encryptWithPublicPem(String keyPem, byte[] data) throws KeyOperationException {
        try {
            try (ByteArrayInputStream pemInputStream = new ByteArrayInputStream(keyPem.getBytes());
                 Reader reader = new InputStreamReader(pemInputStream)) {
                try (PEMParser pemParser = new PEMParser(reader)) {
                    PEMKeyPair pemKeyPair = (PEMKeyPair) pemParser.readObject();

                    JcaPEMKeyConverter keyConverter = new JcaPEMKeyConverter().setProvider("SC");
                    KeyPair keyPair = keyConverter.getKeyPair(pemKeyPair);
                    Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding", "SC");
                    // Same OAEP with SHA-1 and MGF1 settings as decryption, so data encrypted here
                    // can be read by decryptWithPem with the matching key pair.
                    cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());

                    return cipher.doFinal(data);
                }
            }
        } catch (IOException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException |
                 IllegalBlockSizeException | BadPaddingException | NoSuchProviderException exception)
        {
            NoopKeyJavaScriptBridge.logError();

            throw new KeyOperationException(exception);
        }
    }

    /**
     * Only "ALIAS:" ids can match; software PEM ids and any keystore or null-pointer failure give
     * false instead of an exception.
     */
    public final boolean hasAlias(String alias) {
        if (alias.startsWith("ALIAS:")) {
            String resultAlias = alias.substring(6);

            try {
                KeyStore keyStore = keyStoreProvider.getKeyStore();

                keyStore.load(null);

                return keyStore.containsAlias(resultAlias);
            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException ignored) {
            } catch (NullPointerException ignored) {
            }
        }

        return false;
    }

    /**
     * Delete key from Android AndroidKeystore.
     *
     * @param alias The prefixed alias of the key to be deleted
     * @throws KeyOperationException exceptions
     */
    public final void deleteKey(String alias) throws KeyOperationException {
        // Rejecting unprefixed ids keeps deleteKey from being handed a software key's PEM text.
        if (!alias.startsWith("ALIAS:")) {
            throw new KeyOperationException("Error deleting key: Alias does not start with correct prefix");
        }

        try {
            KeyStore keyStore = keyStoreProvider.getKeyStore();
            String resultAlias = alias.substring(6); // Trim ALIAS: prefix

            keyStore.load(null);
            // The store is loaded before deletion; keystore failures are wrapped in
            // KeyOperationException.
            keyStore.deleteEntry(resultAlias);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            throw new KeyOperationException(e);
        }
    }
}
