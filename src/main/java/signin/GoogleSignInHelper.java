/*
 * Static helpers for Google sign-in. One builds the intent that opens SignInHubActivity with a
 * SignInConfiguration attached. The other signs out by clearing the SignInStore, inspecting the
 * Registry observers, and then, if an ApiManager exists, bumping its request counter and queueing
 * a message ahead of all others.
 */
package signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

import api.Registry;

import calls.ApiManager;

import logging.TaggedLogger;

public abstract class GoogleSignInHelper {
	public static final TaggedLogger logger = (new TaggedLogger("GoogleSignInCommon", new String[0]));
	
	public static Intent getSignInIntent2c(final Context context, final GoogleSignInOptions googleSignInOptions) {
        logger.debug("getSignInIntent()", new Object[0]);
        final SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), googleSignInOptions);
        // The package and explicit class make the intent resolve only to SignInHubActivity inside
        // this app.
        final Intent setClass = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName()).setClass(context, SignInHubActivity.class);
		final Bundle bundle = new Bundle();
		// The configuration is nested: it goes into a Bundle under "config", and that bundle is
		// stored as the intent extra "config", so a reader must unwrap the bundle first.
		bundle.putParcelable("config", signInConfiguration);
        setClass.putExtra("config", bundle);
        return setClass;
    }
	
	public static void signOut(final Context context) {
        SignInStore.getInstance(context).clear();
		final Set observers = Registry.observers;
		synchronized(observers) {}
		final Iterator iterator = observers.iterator();
		if (iterator.hasNext()) {
			((Registry) iterator.next()).getClass();
			throw new UnsupportedOperationException();
		}
		// Done under ApiManager.lock. When no instance exists, this step does nothing.
		synchronized (ApiManager.lock) {
			final ApiManager manager = ApiManager.instance;
			if (manager != null) {
				manager.requestCounter.incrementAndGet();
				final Handler handler = manager.handler;
				// sendMessageAtFrontOfQueue puts the message ahead of anything already pending on
				// that handler.
				handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
			}
		}
	}
}
