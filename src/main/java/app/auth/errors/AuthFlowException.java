/*
 * Unchecked exception whose only payload is a flag saying whether the device should be remembered.
 */
package app.auth.errors;

public final class AuthFlowException extends RuntimeException {
    public final boolean rememberDevice;

    public AuthFlowException(boolean rememberDevice) {
        this.rememberDevice = rememberDevice;
    }
}
