package app.keystore;

/**
 * Checked keystore error. AliasAwareSigner turns it into InvalidSigningKeyException.
 */
public final class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable throwable) {
        super(throwable);
    }
}
