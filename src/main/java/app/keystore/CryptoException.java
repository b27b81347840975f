package app.keystore;

/**
 * Checked keystore error. AliasAwareSigner turns it into InvalidSigningKeyException.
 * Checked exception for failed or rejected cryptographic operations.
 */
public final class CryptoException extends Exception {
    /**
     * Thrown directly by SymmetricUtils.encrypt, and undeclared by SymmetricUtils.decrypt.
     */
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable throwable) {
        super(throwable);
    }
}
