/*
 * Passes the binder, descriptor and code unchanged to BinderSessionBase and adds no behaviour of
 * its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceSession extends BinderSessionBase implements RemoteService {

    public RemoteServiceSession(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
