/*
 * Narrower ActivationException, built from a message alone, that callers can catch separately.
 */
package activation;

public final class InvalidActivationException extends ActivationException {
    public InvalidActivationException(String message) {
        super(message);
    }
}
