/*
 * Runs one pending API call against a connected client and reports failures to that call as a
 * Status. runCall executes the call: remote failures become status code 8, and a
 * DeadObjectException is rethrown after being recorded. Other runtime errors go through
 * reportException as status code 10. registerResult stores the call in the tracker's result map
 * and attaches a completion listener that gets the tracker and the call.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCallBase {
    public final PendingApiCall callback;

    public ApiCallRunner(int i, PendingApiCall pendingApiCall) {
        super(i);
        this.callback = pendingApiCall;
    }

    @Override
    public final void reportFailure(Status status) {
        try {
            // An IllegalStateException from setting the result is logged here rather than passed
            // to the caller.
            this.callback.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void reportException(Exception exc) {
        // The message is the exception's simple class name, then ": ", then its localized message,
        // e.g. "TimeoutException: no reply".
        Status status = new Status(10, StringFormat.concat(exc.getClass().getSimpleName(), ": ", exc.getLocalizedMessage()), null, null);
        try {
            this.callback.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void runCall(ClientConnection clientConnection) throws DeadObjectException {
        try {
            PendingApiCall pendingCall = this.callback;
            ApiClient client = clientConnection.client;
            try {
                pendingCall.execute(client);
            } catch (DeadObjectException e) {
                pendingCall.setFailedResult(new Status(8, e.getLocalizedMessage(), null, null));
                // The failure is recorded first and then rethrown, so the pending call and the
                // caller both learn of the lost remote object.
                throw e;
            } catch (RemoteException e) {
                pendingCall.setFailedResult(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            reportException(e);
        }
    }

    @Override
    public final void registerResult(ResultTracker tracker, boolean z) {
        BasePendingResult pendingResult = this.callback;
        ((Map) tracker.results).put(pendingResult, Boolean.valueOf(z));
        pendingResult.a(new ResultCompletionListener(tracker, pendingResult));
    }
}
