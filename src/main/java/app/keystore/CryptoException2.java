package app.keystore;

/**
 * Checked exception for failed or rejected cryptographic operations.
 */
public final class CryptoException2 extends Exception {
  /**
   * Thrown by SodiumKeyDeriver when a key can't be derived.
   */
  public CryptoException2(String message) {
    super(message);
  }

  public CryptoException2(Throwable wrapped) {
    super(wrapped);
  }
}
