/*
 * Requests a Google sign-in from the remote sign-in service. execute writes the options into
 * binder transaction 101 along with a SignInResultCallbacks in mode 0. The service's answer comes
 * back through SignInCallbacksStub, which stores a returned account in SignInStore and sets this
 * operation's result.
 */
package signin;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import api.OperationResult;

import binder.BinderParcels;
import ipc.binder.RemoteProxy;

import calls.ApiClient;

import client.ServiceClient;

import options.SignInAccountResult;

public final class SignInAccountOperation extends SignInOperation {
	public final Context context;
	public final GoogleSignInOptions signInOptions;

	public SignInAccountOperation(final ApiClient apiClient, final Context context, final GoogleSignInOptions signInOptions) {
		super(apiClient, 0);
		this.context = context;
		this.signInOptions = signInOptions;
	}

	@Override
	public final OperationResult createFailedResult(final Status status) {
		return new SignInAccountResult(null, status);
	}

	@Override
	public final void execute(final ServiceClient client) throws RemoteException {
		final RemoteProxy proxy = (EventQueue) ((SignInClient) client).getService();
		final SignInResultCallbacks arg1 = new SignInResultCallbacks(this, 0);
		final Parcel obtain = Parcel.obtain();
		// Parcel layout: interface token, callback binder, then a 0/1 presence flag followed by
		// the options when present. The service reads fields in this order, so it must stay fixed.
		obtain.writeInterfaceToken(proxy.descriptor);
		final int flags = BinderParcels.flags;
		obtain.writeStrongBinder(arg1);
		final Parcelable signInOptions = this.signInOptions;
		if (signInOptions == null) {
			obtain.writeInt(0);
		} else {
			obtain.writeInt(1);
			signInOptions.writeToParcel(obtain, 0);
		}
		// This method only sends the request; the result arrives later, when the service calls the
		// callback binder written above.
		proxy.transactVoidSimple(obtain, 101);
	}
}
