/*
 * Concrete RemoteProxy with no additions; it passes binder, descriptor and kind straight through.
 */
package ipc.binder;

import android.os.IBinder;

public final class RemoteProxyImpl extends RemoteProxy {
    public RemoteProxyImpl(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
