/*
 * Subtype of ErrorDialogData adding no state; mapError returns it for retryable network failures.
 */
package app.error;

/**
 * Simple Error Data.
 */
public final class SimpleErrorData extends ErrorDialogData {
    public SimpleErrorData(String title, String message, String link, String linkLabel) {
        super(title, message, link, linkLabel);
    }
}
