package app.keystore;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Deletes the wrapping key of an encryption key. Yields {@code true} if there was nothing to delete or the
 * deletion succeeded, {@code false} otherwise.
 */
public final class VerifyKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyEncryptionManager manager;
  public final EncryptionKey key;

  public VerifyKeyCoroutine(KeyEncryptionManager manager, EncryptionKey key, Continuation continuation) {
    super(2, continuation);
    this.manager = manager;
    this.key = key;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new VerifyKeyCoroutine(manager, key, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    EncryptionKey key = this.key;
    KeyEncryptionManager manager = this.manager;
    boolean success = false;
    try {
      KeystoreCrypto keyStoreSigner = manager.keyStoreSigner;
      // A null handle counts as nothing to delete. An "ALIAS:" handle with no stored alias is
      // skipped. Any other handle always goes to deleteKey.
      String wrappingKey = key.wrappingKey;
      // "ALIAS:" prefixes handles that reference an Android Keystore alias
      if (wrappingKey != null
          && (!wrappingKey.startsWith("ALIAS:") || keyStoreSigner.hasAlias(wrappingKey))
          && !manager.keyStoreSigner.deleteKey(key.wrappingKey)) {
        // A false result from deleteKey is turned into an exception, so the result stays false, as
        // it does when hasAlias or deleteKey throw.
        throw new Exception();
      }
      success = true;
    } catch (Exception e) {
      // deletion failed, yields false
    }
    return success;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((VerifyKeyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
