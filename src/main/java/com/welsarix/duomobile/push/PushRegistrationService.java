/*
 * Re-registers every account for push in one background run per start. onStartCommand starts work
 * only when the running flag was clear, and it empties the stored registration id. The token from
 * RegistrationTokenRequest, as handled by RegistrationTokenHandler, is passed to an
 * AccountSaveAction then an AccountLoadAction for each account, and DuoKit saves the accounts.
 * Success and failure both end in finishRegistration, which clears the flag, releases the wake
 * lock of the receiver named in the "receiver" extra, and stops the service.
 */
package com.welsarix.duomobile.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import b.b.j;
import b.h.l;

import c.a.a_2;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.accounts.AccountLoadAction;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duokit.accounts.AccountSaveAction;
import com.welsarix.duokit.accounts.AccountSubscriber;
import com.welsarix.duomobile.analytics.AnalyticsEvent;
import com.welsarix.duomobile.analytics.AnalyticsTracker;
import com.welsarix.duomobile.app.AccountRepositoryFactory;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushRegistrationService extends Service {
    DuoKit duoKit;
    AccountManager accountManager;
    PushManager pushRegistrar;
    /**
     * True while a registration run is in progress; it is set back to false only in
     * finishRegistration.
     */
    AtomicBoolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        duoKit = AccountRepositoryFactory.provideDuoKit(this);
        accountManager = AccountManager.create(duoKit);
        pushRegistrar = new PushManager(this, l.c(), b.a.c.a_2.a());
        running = new AtomicBoolean();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A start that comes while a run is in progress is dropped, and its intent never reaches
        // finishRegistration.
        if (running.compareAndSet(false, true)) {
            a_2.c("Service starting...");
            // Captured now because finishRegistration needs it after the asynchronous work ends.
            final String receiver = intent.getStringExtra("receiver");
            pushRegistrar.setRegistrationId("");
            // Fetch a new push token, register every account with it, then save the accounts
            b.c_2.a(new RegistrationTokenRequest(pushRegistrar))
                .c()
                .a(new RegistrationTokenHandler(pushRegistrar))
                .b(pushRegistrar.workScheduler)
                .a(pushRegistrar.resultScheduler)
                .b(new b.c.f() {
                    @Override
                    public final Object call(Object o) {
                        final String token = (String) o;
                        return accountManager.getAccounts()
                            .b(new b.c.f() {
                                @Override
                                public final Object call(Object item) {
                                    Account account = (Account) item;
                                    // For each account, AccountSaveAction with the token comes
                                    // first and AccountLoadAction follows, using the account
                                    // manager's schedulers.
                                    return b.d.a.f.a(b.c_2.a(new AccountSaveAction(accountManager, account, token)).c())
                                        .a(new AccountLoadAction(accountManager, token))
                                        .b(accountManager.workScheduler)
                                        .a(accountManager.resultScheduler);
                                }
                            });
                    }
                })
                .c()
                .a(new b.c.a_2() {
                    @Override
                    public final void a() {
                        try {
                            // saveAccounts can throw a checked IOException, which a() cannot
                            // declare, so the exception is passed to j.a and thrown again; the
                            // error handler below checks for IOException.
                            duoKit.saveAccounts();
                        } catch (IOException e) {
                            throw j.a(e);
                        }
                    }
                })
                .a(new AccountSubscriber() {
                    @Override
                    public final void a(Object o) {
                    }

                    @Override
                    public final void a() {
                        a_2.c("Push registration complete!");
                        finishRegistration(intent, receiver);
                    }

                    @Override
                    public final void a(Throwable e) {
                        // Save failures are only logged; any other error is also tracked as
                        // REGISTRATION_ERROR. Both branches end in finishRegistration so the
                        // running flag is cleared.
                        if (e instanceof IOException) {
                            a_2.a(e, "Error saving accounts!");
                        } else {
                            a_2.a(e, "Error registering for push!");
                            AnalyticsTracker.track(getApplicationContext(), AnalyticsEvent.REGISTRATION_ERROR, new Exception(e), null);
                        }

                        finishRegistration(intent, receiver);
                    }
                });
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start intents are waiting.
        return START_NOT_STICKY;
    }

    final void finishRegistration(Intent intent, String communicationId) {
        a_2.c("Service stopping...");
        running.set(false);

        // Release the wake lock held by the receiver that started this service
        if (communicationId != null) {
            // Starts from DMApplication.loadAccounts carry no "receiver" extra and hold no wake
            // lock, so the switch is skipped; an unknown name throws before stopSelf runs.
            switch (communicationId) {
                case "BootReceiver":
                    BootReceiver.completeWakefulIntent(intent);
                    break;
                case "UpdateReceiver":
                    UpdateReceiver.completeWakefulIntent(intent);
                    break;
                default:
                    throw new IllegalStateException("Unidentified BroadcastReceiver holds wake lock");
            }
        }

        stopSelf();
    }
}
