package app.keystore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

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
}
