package unnamed;

import activation.ActivationException;

/**
 * An offline activation code whose version this app does not read.
 */
public class UnsupportedVersionException extends ActivationException {
    public UnsupportedVersionException(String message) {
        super(message);
    }
}
