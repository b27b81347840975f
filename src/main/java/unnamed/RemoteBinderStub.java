package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub whose transactions go to the abstract dispatch method, after interface-token checks
 * for codes in the user range.
 */
public abstract class RemoteBinderStub extends Binder implements IInterface {
    public RemoteBinderStub(String str) {
        // Registers this object for the descriptor, so a same-process queryLocalInterface with it
        // returns the stub itself.
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatch(int i, Parcel parcel, Parcel parcel2);

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        // Codes above the user range are handled by Binder itself
        if (i > 16777215) {
            z = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // A caller whose token does not match this descriptor fails here, before dispatch
            // runs.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (z) {
            return true;
        }
        return dispatch(i, parcel, parcel2);
    }
}
