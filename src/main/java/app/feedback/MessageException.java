/*
 * Checked exception whose getMessage returns its own message field, which is set to null.
 */
package app.feedback;

public final class MessageException extends Exception {
    public final String message = null;

    @Override
    public final String getMessage() {
        return message;
    }
}
