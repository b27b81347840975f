package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying a {@link Status}.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The message is the status code, ": ", then the status message; a null message adds nothing
        // after the separator.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
