package app.keystore;

import dispatch.CoroutineScope;
import dispatch.Dispatchers;

import functions.Function1;

/**
 * Holds what the key store coroutines need: the key store signer, the symmetric crypto helper,
 * the IO dispatcher and the function that encodes wrapped symmetric keys.
 */
public final class KeyEncryptionManager {
  public final KeyStoreSigner keyStoreSigner;
  public final SymmetricUtils symmetricUtils;
  public final CoroutineScope ioDispatcher;
  public final Function1 encodeFunction;

  public KeyEncryptionManager(KeyStoreSigner keyStoreSigner, SymmetricUtils symmetricUtils) {
    this.keyStoreSigner = keyStoreSigner;
    this.symmetricUtils = symmetricUtils;
    // The dispatcher and encoder are fixed here. Only the signer and the symmetric helper come
    // from the caller.
    ioDispatcher = Dispatchers.IO;
    encodeFunction = Base64Encoder.INSTANCE;
  }
}
