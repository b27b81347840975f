/*
 * Wraps the underlying cause of a failed signing as a SignatureException.
 */
package app.keystore;

import java.security.SignatureException;

public final class SigningFailureException extends SignatureException {
    public SigningFailureException(Throwable cause) {
        super(cause);
    }
}
