package app.keystore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import accounts.DuoAccount;

/**
 * Holds what the key store coroutines need: the key store signer, the symmetric crypto helper,
 * the IO dispatcher and the function that encodes wrapped symmetric keys.
 */
public final class KeyEncryptionManager {
  public final KeystoreCrypto keyStoreSigner;
  public final SymmetricUtils symmetricUtils;
  public final CoroutineDispatcher ioDispatcher;
  public final Function1 encodeFunction;

  public KeyEncryptionManager(KeystoreCrypto keyStoreSigner, SymmetricUtils symmetricUtils) {
    this.keyStoreSigner = keyStoreSigner;
    this.symmetricUtils = symmetricUtils;
    // The dispatcher and encoder are fixed here. Only the signer and the symmetric helper come
    // from the caller.
    ioDispatcher = Dispatchers.getIO();
    encodeFunction = Base64Encoder.INSTANCE;
  }

  /** Deletes the key's wrapping key ({@link VerifyKeyCoroutine}); false if that failed. */
  public final boolean verifyKey(EncryptionKey key) {
    return (Boolean) new VerifyKeyCoroutine(this, key, null).invokeSuspend(Unit.INSTANCE);
  }

  /** Encrypts the secret under a new wrapping key ({@link WrapKeyCoroutine}); null on failure. */
  public final EncryptedSecret wrapKey(String secret) {
    return (EncryptedSecret) new WrapKeyCoroutine(this, secret, null).invokeSuspend(Unit.INSTANCE);
  }

  /** Encrypts the secret under the key's symmetric key ({@link VerifyAndWrapKeyCoroutine}); null on failure. */
  public final EncryptedSecret unwrapKey(EncryptionKey key, String secret) {
    return (EncryptedSecret) new VerifyAndWrapKeyCoroutine(this, key, secret, null).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Drops the account's instant-restore key once its wrapping key is deleted: the wrapped key and
   * both halves of its wrapping, the fields that AutoRestoreKeyStore writes and reads.
   */
  public final void backupPrivateKey(DuoAccount account) {
    account.serialNumber = null;
    account.logoUrl = null;
    account.displayName = null;
  }
}
