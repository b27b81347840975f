package app.error;

/**
 * Simple Error Data.
 */
public final class SimpleErrorData extends ErrorDialogData {
    /**
     * Same data and dialog. mapError uses it only for retryable network failures.
     */
    public SimpleErrorData(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }
}
