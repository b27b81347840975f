/*
 * Service client for the remote sign-in service. The constructor copies any given
 * GoogleSignInOptions into a builder, replaces the session id with a fresh random one, and adds
 * each scope from the client config. It then keeps the built options, which the sign-out
 * operations send with their requests. The overrides name the service interface and start action
 * and wrap the returned binder in an EventQueue proxy.
 */
package signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import api.g_2;
import api.h_2;

import ipc.binder.SecureRandomHolder;

import client.ClientConfig;
import client.ServiceClient;

import options.SignInOptionsBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient extends ServiceClient {
	public final GoogleSignInOptions signInOptions;

	public SignInClient(final Context context, final Looper looper, final ClientConfig clientConfig, final GoogleSignInOptions googleSignInOptions, final g_2 connectionCallbacks, final h_2 connectionFailedListener) {
		super(context, looper, 91, clientConfig, connectionCallbacks, connectionFailedListener);
		final SignInOptionsBuilder builder;
		// With options given, each of their fields is copied into the builder. Otherwise the
		// builder starts from its defaults.
		if (googleSignInOptions != null) {
			builder = new SignInOptionsBuilder(0);
			builder.scopes = new HashSet();
			builder.extensions = new HashMap();
			builder.scopes = new HashSet(googleSignInOptions.b);
			builder.idTokenRequested = googleSignInOptions.e;
			builder.forceCodeForRefreshToken = googleSignInOptions.f;
			builder.serverAuthRequested = googleSignInOptions.d;
			builder.serverClientId = googleSignInOptions.g;
			builder.account = googleSignInOptions.c;
			builder.hostedDomain = googleSignInOptions.h;
			builder.extensions = GoogleSignInOptions.h0(googleSignInOptions.i);
			builder.logSessionId = googleSignInOptions.j;
		} else {
			builder = new SignInOptionsBuilder();
		}
		// fresh random session id for every client
		final byte[] b = new byte[16];
		SecureRandomHolder.random.nextBytes(b);
		// Flags 11 are Base64.URL_SAFE, NO_WRAP and NO_PADDING combined, so the 16 random bytes
		// become a 22-character string with no "=" and no line break.
		builder.logSessionId = Base64.encodeToString(b, 11);
		final Set c = clientConfig.scopes;
		// Scopes from the client config are merged into the builder's set, so options given
		// without those scopes still request them.
		if (!c.isEmpty()) {
			for (final Scope scope : (Set<Scope>) c) {
				final Scope[] array = new Scope[0];
				final HashSet a = builder.scopes;
				a.add(scope);
				a.addAll(Arrays.asList(array));
			}
		}
		this.signInOptions = builder.build();
	}

	@Override
	public final int getMinimumVersion() {
		return 12451000;
	}

	@Override
	public final IInterface createServiceInterface(final IBinder binder) {
		EventQueue eventQueue;
		// A null binder gives a null service. A binder from the same process that already
		// implements EventQueue is reused; any other binder is wrapped in a new proxy.
		if (binder == null) {
			eventQueue = null;
		} else {
			final IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
			eventQueue = local instanceof EventQueue ? (EventQueue) local
					: new EventQueue(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 0);
		}
		return eventQueue;
	}
	
	@Override
	public final String getServiceDescriptor() {
		// Must match the descriptor used in createServiceInterface above.
		return "com.google.android.gms.auth.api.signin.internal.ISignInService";
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.auth.api.signin.service.START";
	}
}
