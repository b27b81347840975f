package unnamed;

import androidx.activity.result.IntentSenderRequest;

/**
 * Exception that carries an {@link IntentSenderRequest}.
 */
public final class IntentSenderException extends Exception {

    /**
     * Creates {@link IntentSenderException} with a message and an {@link IntentSenderRequest}.
     *
     * @param message The detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method).
     * @param request The intent sender request carried by this exception.
     */
    public IntentSenderException(String message, IntentSenderRequest request) {
        super(message);
        this.request = request;
    }

    /**
     * Set once in the constructor to whatever the caller passed, with no null check.
     */
    public final IntentSenderRequest request;
}
