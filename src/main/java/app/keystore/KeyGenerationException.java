package app.keystore;

/**
 * No key pair could be made for a new account (neither a keystore nor a PEM pair).
 */
public final class KeyGenerationException extends Exception {
    public KeyGenerationException(String message) {
        super(message);
    }
}
