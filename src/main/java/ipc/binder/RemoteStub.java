/*
 * Server side of a Binder interface. The constructor registers this object under a descriptor, and
 * onTransact checks each incoming call and dispatches it by the kind value to one of the handler
 * methods a subclass supplies. Application calls must begin with the interface token that the
 * proxy's newParcel writes, otherwise enforceInterface throws.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public final int kind;

    public RemoteStub(String descriptor, int kind) {
        this.kind = kind;
        // Kind 5 ignores the descriptor argument and attaches a fixed callback interface name
        // instead. Every other kind uses the given descriptor, which getInterfaceDescriptor later
        // returns for the token check.
        switch (kind) {
            case 5:
                attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                return;
            default:
                attachInterface(this, descriptor);
                return;
        }
    }

    /**
     * By default returns false, which reports the code to Binder as unhandled. Kinds 1, 3, 4 and 5
     * dispatch here, so subclasses of those kinds override it.
     */
    public boolean handleLegacyRequest(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Codes above 0xFFFFFF are system transactions handled by Binder itself
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // Starts as true so that a system code handled by Binder returns true.
        boolean onTransactLegacy = true;

        switch (this.kind) {
            case 0:
                // 16777215 is 0xFFFFFF, the top of the application code range, and calls in that
                // range must carry a matching token. A higher code that Binder's own onTransact
                // does not handle still falls through to the kind handler without the token check.
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                // Kind 0 passes both parcels to handleRequestWithReplies and returns its result.
                onTransactLegacy = handleRequestWithReplies(code, data, reply);
                return onTransactLegacy;
            case 1:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                onTransactLegacy = handleLegacyRequest(code, data, reply);
                return onTransactLegacy;
            case 2:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                // Kind 2 uses handleRequestWithReply instead.
                onTransactLegacy = handleRequestWithReply(code, data, reply);
                return onTransactLegacy;
            case 3:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                onTransactLegacy = handleLegacyRequest(code, data, reply);
                return onTransactLegacy;
            case 4:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                onTransactLegacy = handleLegacyRequest(code, data, reply);
                return onTransactLegacy;
            case 5:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                onTransactLegacy = handleLegacyRequest(code, data, reply);
                return onTransactLegacy;
            default:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return onTransactLegacy;
                }
                // Any kind outside 0 to 5 reaches handleRequest, which receives no reply parcel.
                onTransactLegacy = handleRequest(code, data);
                return onTransactLegacy;
        }
    }

    public abstract boolean handleRequest(int code, Parcel data);

    public abstract boolean handleRequestWithReply(int code, Parcel data, Parcel reply);

    public abstract boolean handleRequestWithReplies(int code, Parcel data, Parcel reply);
}
