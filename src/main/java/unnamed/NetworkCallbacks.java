/*
 * Adapts connectivity network callbacks to two no-argument functions: onAvailable runs the first
 * and onLost runs the second. The Network argument is ignored, so callers cannot tell which
 * network changed.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.functions.Function0;

public final class NetworkCallbacks extends ConnectivityManager.NetworkCallback {
    public final Function0 onAvailableAction;
    public final Function0 onLostAction;

    public NetworkCallbacks(Function0 action, Function0 action2) {
        super();
        this.onAvailableAction = action;
        this.onLostAction = action2;
    }

    @Override
    public final void onAvailable(Network network) {
        this.onAvailableAction.invoke();
    }

    @Override
    public final void onLost(Network network) {
        this.onLostAction.invoke();
    }
}
