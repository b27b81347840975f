/*
 * Reports a missing or unusable signing key as an InvalidKeyException.
 */
package app.keystore;

import java.security.InvalidKeyException;

public final class InvalidSigningKeyException extends InvalidKeyException {
    public InvalidSigningKeyException(String message) {
        super(message);
    }
}
