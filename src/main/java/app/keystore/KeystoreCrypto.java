/*
 * Performs RSA encryption, decryption and signing, where each key string is either "ALIAS:" plus
 * an Android Keystore alias or a PEM-encoded key pair. Alias keys go through KeystoreRsaEngine
 * wrapped in a software OAEPEncoding with SHA-1. PEM keys are parsed with PEMParser and used
 * through the SC provider's OAEP-SHA1 cipher, so both kinds share one padding scheme.
 * createAliasKeyPair and generatePemKeyPair produce the two kinds of key string, each paired with
 * a PEM public key. Ciphertext leaves encrypt as raw bytes but enters decrypt as NO_WRAP Base64.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.encodings.OAEPEncoding;
import org.spongycastle.openssl.PEMKeyPair;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemWriter;

import io.Analytics;
import kotlin.Pair;
import org.spongycastle.asn1.pkcs.PrivateKeyInfo;

public final class KeystoreCrypto {

  /**
   * The keystore type every alias lives in.
   */
  public final String keystoreConfig;

  public KeystoreCrypto() {
    // Every KeyStore.getInstance here uses this type, so the aliases created by
    // generateKeyStoreKeyPair, which names the same provider, are the ones that hasAlias,
    // deleteKey and signWithAlias look up.
    this.keystoreConfig = "AndroidKeyStore";
  }

  /**
   * Encrypts one RSA block with the public half of the key. A null key string throws
   * IllegalArgumentException rather than CryptoException, and the alias path returns null instead
   * of throwing when OAEP processing fails.
   */
  @Nullable
  public byte[] encrypt(
    @Nullable String privateKeyOrKeyId,
    @NonNull byte[] data
  ) throws CryptoException {
    if (privateKeyOrKeyId == null) {
      throw new IllegalArgumentException(
        "private key or alias cannot be null."
      );
    }

    // "ALIAS:" is six characters, so substring(6) leaves the bare alias; for example
    // "ALIAS:4821937" yields "4821937".
    if (privateKeyOrKeyId.startsWith("ALIAS:")) {
      // portion of string after "ALIAS:"
      String keyId = privateKeyOrKeyId.substring(6);

      byte[] cipherText;
      try {
        KeystoreRsaEngine pub = KeystoreRsaEngine.load(keyId, false);

        // SHA-1 serves as both the OAEP hash and the MGF1 hash, and the null argument means an
        // empty label; decryptWithAlias builds the identical encoding, so its output round-trips.
        OAEPEncoding eng = new OAEPEncoding(
          pub,
          new SHA1Digest(),
          new SHA1Digest(),
          null
        );

        // init in encryption mode
        eng.init(true, null);
        // processBlock handles a single block only, so data must fit the modulus minus the OAEP
        // overhead: with a 2048-bit key that is 256 - 2*20 - 2 = 214 bytes.
        cipherText = eng.processBlock(data, 0, data.length);
      } catch (InvalidCipherTextException err) {
        cipherText = null;
        Analytics.logError();
      }
      return cipherText;
    }

    // BEGIN PEM PATH
    try (
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
        privateKeyOrKeyId.getBytes()
      );
      Reader reader = new InputStreamReader(byteArrayInputStream);
      PEMParser pemParser = new PEMParser(reader)
    ) {
      // The cast requires a PEM that parses to a key pair, such as the RSA PRIVATE KEY text from
      // generatePemKeyPair; a PEM holding only a public key fails with ClassCastException, which
      // is not caught here.
      PEMKeyPair pemKeyPair = (PEMKeyPair) pemParser.readObject();

      KeyPair jcKeyPair = new JcaPEMKeyConverter()
        .setProvider("SC")
        .getKeyPair(pemKeyPair);

      final Cipher cipher = Cipher.getInstance(
        "RSA/NONE/OAEPWithSHA1AndMGF1Padding",
        "SC"
      );
      //noinspection ConstantConditions
      cipher.init(Cipher.ENCRYPT_MODE, jcKeyPair.getPublic());
      // The result is raw ciphertext; it must be Base64-encoded with NO_WRAP before it is handed
      // to decrypt.
      return cipher.doFinal(data);
    } catch (
      IOException
      | InvalidKeyException
      | NoSuchAlgorithmException
      | NoSuchPaddingException
      | IllegalBlockSizeException
      | BadPaddingException
      | NoSuchProviderException err
    ) {
      Analytics.logError();
      throw new CryptoException(err);
    }
  }

  /**
   * Returns true only for an "ALIAS:" string whose alias exists in the keystore; any other string
   * and any keystore failure, including a NullPointerException, yield false.
   */
  public boolean hasAlias(@NonNull String keyOrAlias) {
    boolean result = false;
    if (keyOrAlias.startsWith("ALIAS:")) {
      String keyId = keyOrAlias.substring(6);
      try {
        KeyStore keyStore = KeyStore.getInstance(
          keystoreConfig
        );
        // A KeyStore must be loaded before it can be queried; the Android keystore takes null
        // because it has no file or password to load from.
        keyStore.load(null);
        result = keyStore.containsAlias(keyId);
      } catch (
        KeyStoreException
        | IOException
        | NoSuchAlgorithmException
        | CertificateException
        | NullPointerException err
      ) {
        result = false;
      }
    }
    return result;
  }

  /**
   * Alias keys are tried with the flag false and then, after a logged warning, once more with
   * true; a second failure escapes as CryptoException. PEM keys must include the private key, and
   * the payload is Base64 without line wraps.
   */
  @NonNull
  public byte[] decrypt(String payload, String keyOrKeyId)
    throws CryptoException {
    // aliasKey
    if (keyOrKeyId.startsWith("ALIAS:")) {
      // portion of string after "ALIAS:"
      String keyId = keyOrKeyId.substring(6);
      try {
        return decryptWithAlias(payload, keyId, false);
      } catch (CryptoException err) {
        Analytics.logWarning();
        // retry once with the flag set
        return decryptWithAlias(payload, keyId, true);
      }
    }

    // PEM Path
    try (
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
        keyOrKeyId.getBytes()
      );
      Reader reader = new InputStreamReader(byteArrayInputStream);
      PEMParser pemParser = new PEMParser(reader)
    ) {
      PEMKeyPair pemKeyPair = (PEMKeyPair) pemParser.readObject();

      KeyPair jcKeyPair = new JcaPEMKeyConverter()
        .setProvider("SC")
        .getKeyPair(pemKeyPair);

      final Cipher cipher = Cipher.getInstance(
        "RSA/NONE/OAEPWithSHA1AndMGF1Padding",
        "SC"
      );
      //noinspection ConstantConditions
      cipher.init(Cipher.DECRYPT_MODE, jcKeyPair.getPrivate());
      // A payload that is not valid Base64 makes decode throw IllegalArgumentException, which this
      // catch list does not cover, so it leaves as an unchecked exception.
      return cipher.doFinal(Base64.decode(payload, Base64.NO_WRAP));
    } catch (
      IOException
      | InvalidKeyException
      | NoSuchAlgorithmException
      | NoSuchPaddingException
      | IllegalBlockSizeException
      | BadPaddingException
      | NoSuchProviderException err
    ) {
      Analytics.logError();
      throw new CryptoException(err);
    }
  }

  /**
   * Returns false for null and throws CryptoException for strings without the prefix. It returns
   * true once deleteEntry completes without an exception, and keystore failures become
   * CryptoException.
   */
  public boolean deleteKey(@Nullable String privateKeyOrKeyId)
    throws CryptoException {
    if (privateKeyOrKeyId == null) {
      return false;
    }

    if (!privateKeyOrKeyId.startsWith("ALIAS:")) {
      throw new CryptoException(
        "Error deleting key: Alias does not start with correct prefix"
      );
    }

    String keyId = privateKeyOrKeyId.substring(6);

    try {
      KeyStore keystore = KeyStore.getInstance(keystoreConfig);
      keystore.load(null);
      keystore.deleteEntry(keyId);
      return true;
    } catch (
      KeyStoreException
      | IOException
      | NoSuchAlgorithmException
      | CertificateException err
    ) {
      throw new CryptoException(err);
    }
  }

  /**
   * Signs with the keystore private key behind an "ALIAS:" string. PEM strings are rejected, and
   * an absent alias or an entry that is not a private key is reported as CryptoException before
   * any signing starts.
   */
  public byte[] signWithAlias(
    @NonNull String keyOrAlias,
    @NonNull byte[] data
  )
    throws CryptoException, SigningFailureException
  {
    if (!keyOrAlias.startsWith("ALIAS:")) {
      throw new CryptoException(
        "Error signing: alias does not start with correct prefix"
      );
    }

    final String keyId = keyOrAlias.substring(6);

    try {
      final KeyStore keystore = KeyStore.getInstance(
        keystoreConfig
      );
      keystore.load(null);
      Key key = keystore.getKey(keyId, null);
      if (key == null) {
        throw new CryptoException(
          "Error signing: no key found in AndroidKeyStore"
        );
      } else if (!(key instanceof PrivateKey)) {
        throw new CryptoException(
          "Error signing: key found in AndroidKeyStore but not an instance of a PrivateKey"
        );
      }
      PrivateKey privateKey = (PrivateKey) keystore.getKey(keyId, null);
      return KeystoreCrypto.signWithPrivateKey(privateKey, data);
    } catch (
      CertificateException
      | IOException
      | KeyStoreException
      | UnrecoverableEntryException
      | NoSuchAlgorithmException
      | InvalidKeyException
      | SignatureException err
    ) {
      if (err instanceof SigningFailureException) {
        throw (SigningFailureException) err;
      } else {
        throw new CryptoException(err);
      }
    } catch (NullPointerException err) {
      // Any NullPointerException whose message does not mention ExportResult.resultCode, including
      // one with no message, is rethrown unchanged.
      if (err.getMessage() != null &&
          err.getMessage().contains("ExportResult.resultCode")) {
        // a keystore NPE about the export result counts as a signing failure
        throw new SigningFailureException(err);
      } else {
        throw err;
      }
    }
  }

  /**
   * SHA512withRSA means SHA-512 with PKCS#1 v1.5 padding, both of which generateKeyStoreKeyPair
   * allows. Algorithm and key errors pass through as they are, for signWithAlias to wrap in
   * CryptoException; every other failure, such as a SignatureException, becomes
   * SigningFailureException.
   */
  public static byte[] signWithPrivateKey(
    PrivateKey privateKey,
    byte[] data
  ) throws NoSuchAlgorithmException, InvalidKeyException, SigningFailureException {
    try {
      Signature s = Signature.getInstance("SHA512withRSA");
      s.initSign(privateKey);
      s.update(data);
      return s.sign();
    } catch (NoSuchAlgorithmException | InvalidKeyException err) {
      throw err;
    } catch (Exception err) {
      throw new SigningFailureException(err);
    }
  }

  /**
   * Catching RuntimeException as well as InvalidCipherTextException turns every failure, bad
   * Base64 included, into CryptoException, which is what lets decrypt catch it and retry with the
   * flag set.
   */
  @NonNull
  public byte[] decryptWithAlias(
    String payload,
    String keyId,
    Boolean skipEncrypt
  ) throws CryptoException {
    try {
      final KeystoreRsaEngine pub = KeystoreRsaEngine.load(
        keyId,
        skipEncrypt
      );

      OAEPEncoding eng = new OAEPEncoding(
        pub,
        new SHA1Digest(),
        new SHA1Digest(),
        null
      );

      // init in decryption mode
      eng.init(false, null);

      byte[] payloadData = Base64.decode(payload, Base64.NO_WRAP);

      // Decrypts exactly one block, so the decoded payload must be one RSA-size ciphertext, for
      // example 256 bytes for a 2048-bit key.
      return eng.processBlock(payloadData, 0, payloadData.length);
    } catch (RuntimeException | InvalidCipherTextException err) {
      Analytics.logError();
      throw new CryptoException(err);
    }
  }

  /**
   * Makes up to two attempts to create a keystore key pair. It returns ("ALIAS:" plus the alias,
   * PEM public key) on the first success, or null after two failures, each of which is logged.
   */
  @Nullable
  public Pair<String, String> createAliasKeyPair() {
    Pair<String, String> keys = null;
    for (int i = 0; i < 2; i++) {
      try {
        KeyStore keyStore = KeyStore.getInstance(keystoreConfig);
        keyStore.load(null);

        Random rand = new SecureRandom();
        String alias = null;
        // Draws up to eleven random candidates in 0 to 9999999 and takes the first one not already
        // in use; for example, nextDouble 0.48219375 gives 4821937. If all eleven are taken, the
        // alias stays null.
        for (int j = 0; j < 10 + 1; j++) {
          String possibleAlias = String.valueOf(
            (int) (rand.nextDouble() * 10000000)
          );
          if (!keyStore.containsAlias(possibleAlias)) {
            alias = possibleAlias;
            break;
          }
        }

        final java.security.PublicKey publicKeyA = generateKeyStoreKeyPair(
          alias
        )
          .getPublic();
        String aliasPublicBase64 = null;

        try (StringWriter stringWriter = new StringWriter()) {
          // The inner PemWriter is closed before toString so that its buffered output has been
          // flushed into the StringWriter.
          try (PemWriter pemWriterA = new PemWriter(stringWriter)) {
            pemWriterA.writeObject(
              new PemObject("PUBLIC KEY", publicKeyA.getEncoded())
            );
          }
          aliasPublicBase64 = stringWriter.toString();
        }

        String aliasKeyData = aliasPublicBase64 != null
          ? "ALIAS:" + alias
          : null;
        keys = new Pair<>(aliasKeyData, aliasPublicBase64);
      } catch (Exception err) {
        keys = null;
        Analytics.logError();
      }

      if (keys != null && keys.getFirst() != null && keys.getSecond() != null) {
        break;
      }
    }
    return keys;
  }

  /**
   * Creates a software 2048-bit RSA key pair and returns (private PEM, public PEM), retrying once;
   * null means both attempts failed. The private text is the key string that encrypt and decrypt
   * parse.
   */
  @Nullable
  public Pair<String, String> generatePemKeyPair() {
    Pair<String, String> keys = null;
    for (int i = 0; i < 2; i++) {
      try {
        // generate new private/public key keypair
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();

        String pubBase64;
        String privBase64;

        final PublicKey publicKey = keyPair.getPublic();
        try (StringWriter stringWriter = new StringWriter()) {
          try (PemWriter pemWriter = new PemWriter(stringWriter)) {
            pemWriter.writeObject(
              new PemObject("PUBLIC KEY", publicKey.getEncoded())
            );
          }
          pubBase64 = stringWriter.toString();
        }

        // The JCA private encoding is PKCS#8; unwrapping it to the inner PKCS#1 RSAPrivateKey
        // matches the "RSA PRIVATE KEY" label, which PEMParser reads back as a PEMKeyPair.
        byte[] privateKeyEncoded = PrivateKeyInfo
          .getInstance(keyPair.getPrivate().getEncoded())
          .parsePrivateKey()
          .toASN1Primitive()
          .getEncoded();
        try (StringWriter stringWriter = new StringWriter()) {
          try (PemWriter pemWriter = new PemWriter(stringWriter)) {
            pemWriter.writeObject(
              new PemObject("RSA PRIVATE KEY", privateKeyEncoded)
            );
          }
          privBase64 = stringWriter.toString();
        }

        keys = new Pair<>(privBase64, pubBase64);
      } catch (
        IOException | NoSuchAlgorithmException | IllegalStateException err
      ) {
        keys = null;
        Analytics.logError();
      }

      if (keys != null && keys.getFirst() != null && keys.getSecond() != null) {
        break;
      }
    }
    return keys;
  }

  /**
   * Generates and stores an RSA key pair under the alias for decryption and signing. Encryption
   * padding NONE fits the alias path, where OAEP is applied in software around KeystoreRsaEngine,
   * and the SHA-512 digest plus PKCS#1 signature padding match signWithPrivateKey.
   */
  public KeyPair generateKeyStoreKeyPair(String keystoreAlias)
    throws
      InvalidAlgorithmParameterException,
      NoSuchAlgorithmException,
      NoSuchProviderException
  {
    final KeyGenParameterSpec sigSpec = new KeyGenParameterSpec.Builder(
      keystoreAlias,
      KeyProperties.PURPOSE_DECRYPT |
      KeyProperties.PURPOSE_SIGN
    )
      .setDigests(
        KeyProperties.DIGEST_SHA256,
        KeyProperties.DIGEST_SHA512
      )
      .setSignaturePaddings(
        KeyProperties.SIGNATURE_PADDING_RSA_PSS,
        KeyProperties.SIGNATURE_PADDING_RSA_PKCS1
      )
      .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
      .build();

    final KeyPairGenerator kpg = KeyPairGenerator.getInstance(
      KeyProperties.KEY_ALGORITHM_RSA,
      "AndroidKeyStore"
    );

    kpg.initialize(sigSpec);
    return kpg.generateKeyPair();
  }
}
