/*
 * Proxy for the remote interface that passes the binder, string and int unchanged to its base
 * class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxy extends BinderSessionBase implements RemoteInterface {
    public RemoteProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
