/*
 * A loader that holds a semaphore and a set of scopes for SignInHubActivity. The constructor puts
 * the loader flags into their reset state. The semaphore starts with zero permits, so an acquire
 * blocks until something releases it.
 */
package signin;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;
import java.util.concurrent.Semaphore;

import loader.BaseLoader;

public final class SignInHubWaiter extends BaseLoader {
	public final Semaphore semaphore;
	public final Set scopes;

	public SignInHubWaiter(final SignInHubActivity signInHubActivity, final Set scopes) {
		started = false;
		abandoned = false;
		reset = true;
		contentChanged = false;
		signInHubActivity.getApplicationContext();
		this.semaphore = new Semaphore(0);
		this.scopes = scopes;
	}
}
