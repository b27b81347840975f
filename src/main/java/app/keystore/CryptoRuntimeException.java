package app.keystore;

/**
 * Unchecked exception for failed cryptographic operations.
 */
public final class CryptoRuntimeException extends RuntimeException {
  /**
   * Unchecked counterpart of CryptoException, so callers need not declare it.
   */
  public CryptoRuntimeException(String message) {
    super(message);
  }

  public CryptoRuntimeException(Throwable wrapped) {
    super(wrapped);
  }
}
