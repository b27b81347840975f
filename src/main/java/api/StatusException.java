/*
 * ApiException subtype that only forwards a Status to its parent constructor.
 */
package api;

import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
