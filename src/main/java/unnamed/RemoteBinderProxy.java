/*
 * Passes a binder, an interface descriptor and a version straight to the fo9 base class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends fo9 {
    public RemoteBinderProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
