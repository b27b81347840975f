/*
 * Encrypts a secret under a fresh random symmetric key, wraps that key with a newly created
 * key-store key, and returns both as an EncryptedSecret, or null on any failure. invokeSuspend
 * first tries an alias key pair and falls back to a pem key pair when that yields no handle. It
 * wraps the symmetric key through KeystoreCrypto.encrypt, encrypts the secret with
 * SymmetricUtils.encrypt, and encodes the wrapped key with the manager's encode function.
 * KeyEncryptionManager.wrapKey runs it directly with a null continuation.
 */
package app.keystore;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.security.SecureRandom;

import kotlin.coroutines.Continuation;

/**
 * Creates a wrapping key (an alias key, else a pem key), wraps a fresh random symmetric key with it and
 * encrypts the secret with that symmetric key. Yields {@code null} on any failure.
 */
public final class WrapKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyEncryptionManager manager;
  public final String secret;

  public WrapKeyCoroutine(KeyEncryptionManager manager, String secret, Continuation continuation) {
    super(2, continuation);
    this.manager = manager;
    this.secret = secret;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new WrapKeyCoroutine(manager, secret, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    KeyEncryptionManager manager = this.manager;
    EncryptedSecret encrypted = null;
    Pair alias;
    // An exception here returns null at once without trying the pem fallback, while a null pair or
    // null handle does fall back.
    try {
      alias = manager.keyStoreSigner.createAliasKeyPair();
    } catch (Exception e) {
      return encrypted;
    }
    KeystoreCrypto keyStoreSigner = manager.keyStoreSigner;
    try {
      String aliasToUse;
      if (alias == null || (aliasToUse = (String) alias.getFirst()) == null) {
        Pair wrappingKey = keyStoreSigner.generatePemKeyPair();
        if (wrappingKey != null) {
          aliasToUse = (String) wrappingKey.getFirst();
        } else {
          aliasToUse = null;
        }
        // no wrapping key could be created
        if (aliasToUse == null) {
          throw new Exception();
        }
      }

      // Exactly 32 bytes, the key length that SymmetricUtils.encrypt requires.
      byte[] secretToUse = new byte[32];
      new SecureRandom().nextBytes(secretToUse);

      byte[] wrappedSymmetricKey = keyStoreSigner.encrypt(aliasToUse, secretToUse);

      String encryptedSecret = SymmetricUtils.encrypt(this.secret, secretToUse);

      String encodedKey = (String) manager.encodeFunction.invoke(wrappedSymmetricKey);
      // Keeps the wrapping key's handle beside the encoded wrapped key so that DecryptKeyCoroutine
      // can unwrap it later.
      EncryptionKey key = new EncryptionKey(aliasToUse, encodedKey);
      encrypted = new EncryptedSecret(encryptedSecret, key);
    } catch (Exception e) {
      // any failure yields null
    }
    return encrypted;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((WrapKeyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
