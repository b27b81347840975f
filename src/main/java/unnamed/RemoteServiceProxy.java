package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteService2, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(
        IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }


    /**
     * Always recycles the request parcel. The caller owns the returned reply. On any
     * exception the reply is recycled before the exception is rethrown.
     */
    public final Parcel transactForParcel(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (Exception e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
