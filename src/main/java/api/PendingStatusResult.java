/*
 * Wraps a Status as a pending result that is complete at construction, keeping it as a Result so
 * that same object is returned whatever status is passed in.
 */
package api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingStatusResult extends BasePendingResult {
    public final Result status;

    public PendingStatusResult(Status status) {
        super(null);
        this.status = status;
    }

    // Always resolves to the status given at construction.
    @Override
    public final Result O1(Status status) {
        return this.status;
    }
}
