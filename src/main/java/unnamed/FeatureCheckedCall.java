/*
 * Wraps one API call. The call runs a ClientTaskAction against a connected client and reports the
 * result through a CompletionSource. options supplies both the action and the required Feature
 * array. Its autoResolveMissingFeatures flag answers shouldAutoResolve. Failures take one of two
 * paths: a Status is converted to a StatusException, and an exception is set on the source as is.
 * registerListener records the source in the registry's task map and attaches a completion
 * listener to its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureCheckedCall extends ApiCallBase {
    public final CompletionSource completionSource;
    public final TaskCallSpec options;
    public final ProfileInstallerScreenHelper featureChecker;

    public FeatureCheckedCall(int i, TaskCallSpec options, CompletionSource completionSource, ProfileInstallerScreenHelper featureChecker) {
        super(i);
        this.completionSource = completionSource;
        this.options = options;
        this.featureChecker = featureChecker;
        // Calls of type 2 may not also ask for auto-resolution; this combination is rejected with
        // DebugLog.throwIllegalArgumentMessage during construction.
        if (i == 2 && options.autoResolveMissingFeatures) {
            DebugLog.throwIllegalArgumentMessage("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        this.featureChecker.getClass();
        // The task fails with an exception built from the status rather than with the status
        // itself.
        StatusException statusException = StatusExceptions.fromStatus(status);
        this.completionSource.setFailure(statusException);
    }

    @Override
    public final void failWithException(Exception exc) {
        this.completionSource.setFailure(exc);
    }

    @Override
    public final void runTask(ClientConnection connection) {
        try {
            ((ClientTaskAction) ((TaskCallSpec) this.options.inner).payload).accept(connection.client, this.completionSource);
        } catch (DeadObjectException e) {
            // DeadObjectException is rethrown unchanged, so a lost connection reaches the caller;
            // other RemoteExceptions become a failed task via a converted status.
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            failWithStatus(StatusUtils.fromRemoteException(e));
        } catch (RuntimeException e) {
            // Runtime failures inside the action fail the task instead of propagating.
            this.completionSource.setFailure(e);
        }
    }

    @Override
    public final void registerListener(ListenerRegistry registry, boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        CompletionSource source = this.completionSource;
        ((Map) registry.taskMap).put(source, valueOf);
        source.task.addCompletionListener(new IndexedListener(registry, false, source, 26));
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return this.options.autoResolveMissingFeatures;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so th is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) th;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection connection) {
        return (Feature[]) this.options.payload;
    }
}
