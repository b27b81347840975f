/*
 * Reports whether an optional CancellationSignal has been canceled, and logs under the
 * PlayServicesImpl tag either the cancellation or that no signal was given.
 */
package unnamed;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationChecker {
    public static boolean isCanceled(CancellationSignal cancellationSignal) {
        boolean canceled;
        // A null signal counts as not canceled, so the caller carries on.
        if (cancellationSignal != null) {
            if (cancellationSignal.isCanceled()) {
                Log.i("PlayServicesImpl", "the flow has been canceled");
                canceled = true;
            } else {
                canceled = false;
            }
        } else {
            canceled = false;
            Log.i("PlayServicesImpl", "No cancellationSignal found");
        }
        return canceled;
    }
}
