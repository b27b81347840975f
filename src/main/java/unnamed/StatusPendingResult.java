package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Pending result tied to an ApiClient whose b method returns the passed Status unchanged.
 */
public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final b97 b(Status status) {
        return status;
    }
}
