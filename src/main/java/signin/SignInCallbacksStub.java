/*
 * Receives binder calls from remote services and dispatches them by opcode to one of three
 * handlers. Each handler reads and validates its parcel, then casts this to the concrete subclass
 * that owns that opcode. Opcode 2 delivers an integrity-token bundle, opcode 1 delivers a status
 * to an auth callback, and opcodes 101 to 103 deliver sign-in and sign-out results. Any unknown
 * opcode returns false, so the base stub can handle it.
 */
package signin;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.a_2;
import com.google.android.gms.internal.auth.q2_2;

import binder.BinderParcels;
import ipc.binder.RemoteStub;

import integrity.IntegrityError;
import integrity.IntegrityTokenCallback;
import integrity.TokenResult;

import mc.j_2;

import options.SignInAccountResult;

import parcels.ParcelCodec;

import remote.ComponentLogger;
import remote.ConnectorRunnable;
import remote.ParcelReader;
import remote.ServiceConnector;

import text.Strings;

public abstract class SignInCallbacksStub extends RemoteStub {
	public SignInCallbacksStub(final String interfaceToken, final int interfaceVersion) {
		super(interfaceToken, interfaceVersion);
	}
	@Override
	public boolean handleRequest(final int opcode, final Parcel data) {
		if (opcode == 2) {
			final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
			final int flags = ParcelReader.flags;
			// A 0 flag means the sender wrote no bundle, and the value is null.
			final Bundle bundle = data.readInt() == 0 ? null : creator.createFromParcel(data);
			final int avail = data.dataAvail();
			// Trailing bytes mean the sender's layout differs from what is read here, so the call
			// is rejected.
			if (avail > 0) throw new BadParcelableException(Strings.concat("Parcel data not fully consumed, unread size: ", avail));
			final IntegrityTokenCallback e = (IntegrityTokenCallback) this;
			final ServiceConnector c = e.owner.connector;
			final j_2 taskSource = e.taskSource;
			// The task is removed from the connector's pending set under its lock before the
			// handler runnable is posted.
			synchronized(c.lock) {
				c.pendingTasks.remove(taskSource);
			}
			c.getHandler().post(new ConnectorRunnable(1, c));
			e.logger.log("onRequestIntegrityToken");
			e.owner.errorParser.getClass();
			IntegrityError error;
			// An error code of 0 means success. Any other code is wrapped in an IntegrityError and
			// passed to taskSource.c.
			final int int1 = bundle.getInt("error");
			if (int1 == 0) error = null;
			else error = new IntegrityError(null, int1);
			if (error != null) {
				e.taskSource.c(error);
			} else {
				final String string = bundle.getString("token");
				// A success bundle without a "token" string is still a failure, reported with code
				// -100.
				if (string == null) e.taskSource.c(new IntegrityError(null, -100));
				else {
					bundle.getLong("request.token.sid");
					final String packageName = e.owner.packageName;
					new ComponentLogger("IntegrityDialogWrapper");
					e.taskSource.d(new TokenResult(string));
				}
			}
			return true;
		}
		return false;
	}
	@Override
	public boolean handleRequestWithReply(final int opcode, final Parcel data, final Parcel parcel) {
		if (opcode == 1) {
			// The status is read, then the parcel is checked for leftover bytes before the
			// callback runs.
			Status status = (Status) ParcelCodec.readParcelable(data, Status.CREATOR);
			ParcelCodec.enforceNoDataAvail(data);
			final q2_2 authCallback = (q2_2) this;
			a_2.d(status, null, authCallback.b);
			return true;
		}
		return false;
	}
	@Override
	public boolean handleRequestWithReplies(final int opcode, final Parcel data, final Parcel reply) {
		switch (opcode) {
			case 101: {
				// The account is read before the status, matching the order the service writes
				// them. Either value may be null when its presence flag is 0.
				final GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) BinderParcels.readParcelable(data, GoogleSignInAccount.CREATOR);
				final Status status = (Status) BinderParcels.readParcelable(data, Status.CREATOR);
				BinderParcels.enforceNoDataAvail(data);
				final SignInResultCallbacks signInResultCallbacks = (SignInResultCallbacks) this;
				// Mode 0 is the only mode valid for opcode 101; it is the mode
				// SignInAccountOperation gives its callback. Any other mode throws.
				switch (signInResultCallbacks.mode) {
					case 0: {
						final SignInOperation signInOperation = signInResultCallbacks.operation;
						// Only a returned account is stored. Storage, account and options are
						// updated inside one lock on the store, so readers see all three change
						// together.
						if (googleSignInAccount != null) {
							final SignInAccountOperation accountOperation = (SignInAccountOperation) signInOperation;
							final SignInStore store = SignInStore.getInstance(accountOperation.context);
							final GoogleSignInOptions options = accountOperation.signInOptions;
							synchronized (store) {
								store.storage.save(googleSignInAccount, options);
								store.account = googleSignInAccount;
								store.options = options;
							}
						}
						((SignInAccountOperation) signInOperation).setResult(new SignInAccountResult(googleSignInAccount, status));
						reply.writeNoException();
						return true;
					}
					default: {
						throw new UnsupportedOperationException();
					}
				}
			}
			// Opcode 102 is accepted only in mode 1, which SignOutOperation uses for type 0.
			case 102: {
				final Status status2 = (Status) BinderParcels.readParcelable(data, Status.CREATOR);
				BinderParcels.enforceNoDataAvail(data);
				final SignInResultCallbacks signInResultCallbacks2 = (SignInResultCallbacks) this;
				switch (signInResultCallbacks2.mode) {
					case 1: {
						((SignOutOperation) signInResultCallbacks2.operation).setResult(status2);
						reply.writeNoException();
						return true;
					}
					default: {
						throw new UnsupportedOperationException();
					}
				}
			}
			// Opcode 103 is accepted only in mode 2, which SignOutOperation uses for every other
			// type.
			case 103: {
				final Status status3 = (Status) BinderParcels.readParcelable(data, Status.CREATOR);
				BinderParcels.enforceNoDataAvail(data);
				final SignInResultCallbacks signInResultCallbacks3 = (SignInResultCallbacks) this;
				switch (signInResultCallbacks3.mode) {
					case 2: {
						((SignOutOperation) signInResultCallbacks3.operation).setResult(status3);
						reply.writeNoException();
						return true;
					}
					default: {
						throw new UnsupportedOperationException();
					}
				}
			}
			default: {
				return false;
			}
		}
	}
}
