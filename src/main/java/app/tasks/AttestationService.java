package app.tasks;

import accounts.DuoAccount;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.account.store.AccountRepository;
import app.account.store.AccountsRepository;

/**
 * Started service only. Each start attests for the account named by the "pkey" extra, using the
 * "nonce" extra. Subclasses choose the Attester.
 */
public abstract class AttestationService extends Service {
	public final pj.k_2 accountStore = new pj.k_2(new DependencyLambda(this, 0));

	public final void stopService() {
		getClass().getSimpleName().concat(" ending...");
		io.a_2.e();
		stopSelf();
	}

	public abstract Attester createAttester();

	@Override
	public final IBinder onBind(Intent intent) {
		ah.g_2.G(intent, "intent");
		// Binding is not supported; null tells the system no clients can bind.
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		getClass().getSimpleName().concat(" created.");
		io.a_2.e();
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		ah.g_2.G(intent, "intent");
		getClass().getSimpleName().concat("  starting...");
		io.a_2.e();
		final byte[] nonce = intent.getByteArrayExtra("nonce");
		final String accountName = intent.getStringExtra("pkey");
		final AccountsRepository store = (AccountsRepository) accountStore.getValue();
		ah.g_2.C(accountName);
		final DuoAccount account = ((AccountRepository) store).findAccountByPkey(accountName);
		// A pkey with no stored account ends the service without attesting.
		if (account == null) {
			io.a_2.c(accountName);
			stopService();
			// START_NOT_STICKY: the system does not restart the service with this intent after
			// killing it.
			return START_NOT_STICKY;
		}
		// Attestation needs Google Play services to be available.
		if (mb.c_2.d.b(getApplicationContext(), mb.d_2.a)
			!= 0) {
			stopService();
			return START_NOT_STICKY;
		}
		final Attester af = createAttester();
		ah.g_2.C(nonce);
		final String packageName = getPackageName();
		ah.g_2.F(packageName, "packageName");
		// Only the early exits above call stopService; on this path the service is still running
		// when this returns.
		af.attest(nonce, account, packageName, new DependencyLambda(this, 1));
		return START_NOT_STICKY;
	}
}
