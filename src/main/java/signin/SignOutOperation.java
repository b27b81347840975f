/*
 * Sends a sign-out request for a SignInClient and completes when the service calls back. Type 0
 * uses transaction 102 with a mode 1 callback. Every other type uses transaction 103 with a mode 2
 * callback. Both write the client's built options after a 0/1 presence flag, and the reply is
 * delivered through SignInCallbacksStub.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.OperationResult;

import binder.BinderParcels;
import ipc.binder.RemoteProxy;

import calls.ApiClient;

import client.ServiceClient;

public final class SignOutOperation extends SignInOperation {
	public final int type;

	public SignOutOperation(final ApiClient apiClient, final int type) {
		super(apiClient, 0);
		this.type = type;
	}

	@Override
	public final OperationResult createFailedResult(final Status status) {
		// Status is itself an OperationResult, so a failure is just the status.
		return status;
	}

	@Override
	public final void execute(final ServiceClient client) throws RemoteException {
		// The two branches differ only in callback mode and transaction code. The mode must match
		// the opcode that SignInCallbacksStub accepts for it, or the callback throws.
		switch (this.type) {
			case 0: {
				final SignInClient signInClient = (SignInClient) client;
				final RemoteProxy proxy = (EventQueue) signInClient.getService();
				final SignInResultCallbacks arg1 = new SignInResultCallbacks(this, 1);
				final Parcel obtain = Parcel.obtain();
				obtain.writeInterfaceToken(proxy.descriptor);
				final int flags = BinderParcels.flags;
				obtain.writeStrongBinder(arg1);
				// The options sent are the client's own, built in its constructor, not options
				// stored on this operation.
				final Parcelable signInOptions = signInClient.signInOptions;
				if (signInOptions == null) {
					obtain.writeInt(0);
				} else {
					obtain.writeInt(1);
					signInOptions.writeToParcel(obtain, 0);
				}
				proxy.transactVoidSimple(obtain, 102);
				return;
			}
			default: {
				final SignInClient signInClient2 = (SignInClient) client;
				final RemoteProxy proxy2 = (EventQueue) signInClient2.getService();
				final SignInResultCallbacks arg2 = new SignInResultCallbacks(this, 2);
				final Parcel obtain2 = Parcel.obtain();
				obtain2.writeInterfaceToken(proxy2.descriptor);
				final int flags2 = BinderParcels.flags;
				obtain2.writeStrongBinder(arg2);
				final Parcelable signInOptions2 = signInClient2.signInOptions;
				if (signInOptions2 == null) {
					obtain2.writeInt(0);
				} else {
					obtain2.writeInt(1);
					signInOptions2.writeToParcel(obtain2, 0);
				}
				proxy2.transactVoidSimple(obtain2, 103);
				return;
			}
		}
	}
}
