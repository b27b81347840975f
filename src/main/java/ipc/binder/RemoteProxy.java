/*
 * Client side of a Binder interface. newParcel writes the interface token into a fresh request
 * Parcel, the caller adds the arguments, and one of the transact methods sends it to the remote
 * IBinder with a transaction code. Every transact method recycles the request Parcel when it
 * finishes. The void variants also recycle the reply, while the reply-returning ones hand a
 * still-open reply to the caller, who reads the results and must recycle it.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    /**
     * Selects a branch in newParcelForType, though each branch builds the same token-prefixed
     * Parcel.
     */
    public final int kind;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        this.kind = kind;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Flags 0 make a blocking two-way call, and readException rethrows any exception the remote
     * side wrote into the reply. data is consumed here, so callers must not reuse it.
     */
    public final void transactVoidSimple(Parcel data, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }

    /**
     * Behaves like transactVoidSimple, including the blocking wait and the exception check.
     */
    public final void transactNoReply(Parcel data, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }

    public final void transactVoid(Parcel data, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }

    /**
     * Same send-and-check sequence, but any Throwable, RemoteException included, escapes unchecked
     * through sneakyThrow, so callers need no throws clause.
     */
    public final void transactVoidUndeclared(Parcel data, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, data, obtain, 0);
                obtain.readException();
            } finally {
                data.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On success the caller owns the returned reply and must recycle it. On any exception,
     * including one from readException, the reply is recycled before the rethrow. data is always
     * recycled.
     */
    public final Parcel transactForReplyChecked(Parcel data, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (Exception e2) {
            obtain.recycle();
            throw e2;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same ownership rules as transactForReplyChecked: the reply is returned open on success and
     * recycled on failure.
     */
    public final Parcel transactForReplyAlt(Parcel data, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (Exception e2) {
            obtain.recycle();
            throw e2;
        } finally {
            data.recycle();
        }
    }

    public final Parcel newParcelForType() {
        switch (this.kind) {
            case 1:
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            case 3:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(this.descriptor);
                return obtain2;
            default:
                Parcel obtain3 = Parcel.obtain();
                obtain3.writeInterfaceToken(this.descriptor);
                return obtain3;
        }
    }

    /**
     * Also follows the transactForReplyChecked contract; catching Exception covers both a failed
     * transact and a remote exception read from the reply.
     */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (Exception e2) {
            obtain.recycle();
            throw e2;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The token must come first because the receiving stub checks it with enforceInterface before
     * any handler reads arguments.
     */
    public final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
