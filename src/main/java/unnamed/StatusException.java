package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying a {@link Status}.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The message is a, ": ", then b; a null b adds nothing after the separator.
        super(status.a + ": " + (status.b == null ? "" : status.b));
        this.status = status;
    }
}
