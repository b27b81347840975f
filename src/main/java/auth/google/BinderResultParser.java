package auth.google;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

/**
 * Produces a result from a service binder.
 */
public interface BinderResultParser<T> {
    /**
     * Runs on a bound service's binder; RemoteException reports a failed cross-process call.
     */
    T parseBinder(IBinder binder) throws RemoteException, AuthException, IOException;
}
