package app.keystore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Encrypts a secret with the symmetric key an account already has: checks that its wrapping key
 * still exists, unwraps the symmetric key with it and encrypts the secret. Yields {@code null} on
 * any failure.
 */
public final class VerifyAndWrapKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyEncryptionManager manager;
  public final EncryptionKey key;
  public final String secret;

  public VerifyAndWrapKeyCoroutine(KeyEncryptionManager manager, EncryptionKey key, String secret, Continuation continuation) {
    super(2, continuation);
    this.manager = manager;
    this.key = key;
    this.secret = secret;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new VerifyAndWrapKeyCoroutine(manager, key, secret, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    EncryptedSecret encrypted = null;
    try {
      KeystoreCrypto keyStoreSigner = manager.keyStoreSigner;
      String wrappingKey = key.wrappingKey;
      // An alias key that is gone from the keystore can't unwrap the symmetric key.
      if (wrappingKey.startsWith("ALIAS:") && !keyStoreSigner.hasAlias(wrappingKey)) {
        return null;
      }
      byte[] symmetricKey = keyStoreSigner.decrypt(key.wrappedSymmetricKey, wrappingKey);
      String encryptedSecret = SymmetricUtils.encrypt(this.secret, symmetricKey);
      encrypted = new EncryptedSecret(encryptedSecret, key);
    } catch (Exception e) {
      // any failure yields null
    }
    return encrypted;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((VerifyAndWrapKeyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
