/*
 * Android service that performs one attestation per start request. It reads a nonce and an account
 * key from the intent, looks the account up, checks that Google Play services is usable, and hands
 * the work to the Attester a subclass supplies. It stops itself when that attester calls back or
 * when a check fails. Every start returns START_NOT_STICKY, so the system does not recreate the
 * service after killing it.
 */
package app.tasks;

import accounts.DuoAccount;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.account.store.AccountRepository;
import app.account.store.AccountsRepository;

import com.google.android.gms.common.GoogleApiAvailability;
import com.welsarix.duomobile.DuoMobileApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class AttestationService extends Service {
	/**
	 * Resolved on first use, so the application component is reached only when a start request
	 * arrives.
	 */
	public final Lazy accountStore = LazyKt.lazy(() -> ((DuoMobileApplication) getApplication()).getAppComponent().baseComponent.getAccountsRepository());

	public final void stopService() {
		getClass().getSimpleName().concat(" ending...");
		io.DebugLog.e();
		stopSelf();
	}

	public abstract Attester createAttester();

	@Override
	public final IBinder onBind(Intent intent) {
		Intrinsics.checkNotNullParameter(intent, "intent");
		// Returning null makes the service start-only; clients cannot bind to it.
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		getClass().getSimpleName().concat(" created.");
		io.DebugLog.e();
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		Intrinsics.checkNotNullParameter(intent, "intent");
		getClass().getSimpleName().concat("  starting...");
		io.DebugLog.e();
		final byte[] nonce = intent.getByteArrayExtra("nonce");
		final String accountName = intent.getStringExtra("pkey");
		final AccountsRepository store = (AccountsRepository) accountStore.getValue();
		// The pkey extra is required; a start intent without it fails here with a
		// NullPointerException before any lookup.
		Intrinsics.checkNotNull(accountName);
		final DuoAccount account = ((AccountRepository) store).findAccountByPkey(accountName);
		if (account == null) {
			io.DebugLog.d(accountName);
			stopService();
			return START_NOT_STICKY;
		}
		// Attestation needs Google Play services to be available.
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
			!= 0) {
			stopService();
			return START_NOT_STICKY;
		}
		final Attester af = createAttester();
		Intrinsics.checkNotNull(nonce);
		final String packageName = getPackageName();
		Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
		af.attest(nonce, account, packageName, (Function0<Unit>) () -> {
			stopService();
			return Unit.INSTANCE;
		});
		return START_NOT_STICKY;
	}
}
