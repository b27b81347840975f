package app.keystore;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Unwraps the symmetric key of an encrypted secret and decrypts the secret with it.
 * Yields {@code null} if unwrapping the key fails.
 */
public final class DecryptKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyEncryptionManager manager;
  public final EncryptedSecret encryptedSecret;

  public DecryptKeyCoroutine(KeyEncryptionManager manager, EncryptedSecret encryptedSecret, Continuation continuation) {
    super(2, continuation);
    this.manager = manager;
    this.encryptedSecret = encryptedSecret;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new DecryptKeyCoroutine(manager, encryptedSecret, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    EncryptedSecret wrappedKey = this.encryptedSecret;
    KeyEncryptionManager manager = this.manager;
    String secret = null;
    try {
      KeystoreCrypto keyStoreSigner = manager.keyStoreSigner;
      EncryptionKey key = wrappedKey.key;
      // Argument order here is the wrapped key, then the handle, the reverse of encrypt's order.
      byte[] unencryptedSymmetricKey = keyStoreSigner.decrypt(key.wrappedSymmetricKey, key.wrappingKey);
      // Only CryptoException is caught. A CryptoException thrown undeclared by
      // SymmetricUtils.decrypt passes out of this coroutine rather than yielding null.
      secret = SymmetricUtils.decrypt(wrappedKey.wrappedSecret, unencryptedSymmetricKey);
    } catch (CryptoException e) {
      // unwrapping failed, yields null
    }
    return secret;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DecryptKeyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
