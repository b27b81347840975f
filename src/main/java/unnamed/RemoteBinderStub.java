/*
 * Base for Binder services: registers itself as the local interface for a descriptor and routes
 * incoming transactions to dispatch after Binder's own handling and the interface check.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderStub extends Binder implements IInterface {
    public RemoteBinderStub(String descriptor) {
        // Lets same-process callers get this object back from queryLocalInterface for this
        // descriptor.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatch(int code, Parcel data, Parcel reply);

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above the user range are handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // User-range calls must carry the matching interface descriptor; a mismatch throws
            // SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        // Codes that Binder did not handle, including system ones, also fall through to dispatch.
        return dispatch(code, data, reply);
    }
}
