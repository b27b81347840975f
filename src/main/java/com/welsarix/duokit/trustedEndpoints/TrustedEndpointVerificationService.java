/*
 * Checks whether the device holds an active account for a given akey and, if so, asks the trusted
 * endpoint verifier about those accounts. It reports its progress as status broadcasts.
 * onStartCommand reads the request extras, announces START, filters the stored accounts, and then
 * ends in a STOP status on each branch: no matching accounts, the verifier's result or error, or a
 * failure to read the accounts. On success, the result fields are filled in before STOP_SUCCESS is
 * sent. broadcastStatus copies those fields and the request flags into every intent it sends.
 */
package com.welsarix.duokit.trustedEndpoints;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.welsarix.duokit.model.ReplyTrustedEndpoint;
import com.welsarix.duokit.model.Transaction;

import internal.core.kit.Account;
import internal.core.kit.AccountStore;
import internal.core.kit.OtpAccount;
import internal.core.kit.component.AppComponent;
import internal.core.kit.component.ComponentProvider;
import internal.core.kit.errors.UntrustedException;
import internal.core.kit.repository.TrustedEndpointVerifier;
import internal.core.kit.serialization.TransactionSerializer;
import internal.core.kit.status.VerificationStatus;

import f.p.a.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TrustedEndpointVerificationService extends Service {
    public AccountStore accountStore;
    public TrustedEndpointVerifier trustedEndpointVerifier;
    public a localBroadcastManager;
    public String packageName;
    /**
     * Read from each start intent. It defaults to true when the extra is missing, and when false,
     * broadcastStatus sends nothing at all.
     */
    public boolean shouldNotifyObservers;
    public boolean authFromWebview;
    public String tmaFlow;
    /**
     * transaction, isTrusted, currentServerTime, urgid and tmaFlow are written only in the success
     * branch of the verifier callback. Every status intent carries their current values.
     */
    public Transaction transaction;
    public boolean isTrusted;
    public int currentServerTime;
    public String urgid;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context must implement ComponentProvider; otherwise this cast throws
        // ClassCastException.
        AppComponent appComponent = ((ComponentProvider) getApplicationContext()).getComponent();
        accountStore = appComponent.accountStore();
        trustedEndpointVerifier = appComponent.trustedEndpointVerifier();
        localBroadcastManager = a.a(this);
    }

    @Override
    public void onDestroy() {
        p.a.a.c("MUM: TrustedEndpointVerificationService is destroying.");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        p.a.a.c("MUM: TrustedEndpointVerificationService starting...");
        // Any of these extras may be absent and come back null. A null akey matches no account,
        // because String.equals(null) is false, so that request ends in STOP_NO_ACCOUNTS.
        String akey = intent.getStringExtra("akey");
        String txid = intent.getStringExtra("txid");
        String method = intent.getStringExtra("method");
        packageName = intent.getStringExtra("pn");
        shouldNotifyObservers = intent.getBooleanExtra("shouldNotifyObservers", true);
        authFromWebview = intent.getBooleanExtra("authFromAndroidWebview", false);

        // Sent before any lookup. Each branch below follows it with a STOP status.
        broadcastStatus(VerificationStatus.START);

        try {
            List<OtpAccount> accounts = accountStore.getAccounts();
            List<OtpAccount> matchingAccounts = new ArrayList<>();
            for (OtpAccount account : accounts) {
                // Inactive accounts and accounts without an akey are skipped. For example, if two
                // accounts share the requested akey and one is inactive, only the other is passed
                // to the verifier.
                if ((!account.inactive) && (account.akey != null) && (account.akey.equals(akey))) {
                    matchingAccounts.add(account);
                }
            }

            if (matchingAccounts.isEmpty()) {
                p.a.a.b("MUM: Invalid akey! No Acme accounts matching it on device!");
                broadcastStatus(VerificationStatus.STOP_NO_ACCOUNTS);
            } else {
                p.a.a.c("MUM: Valid akeys found, checking accounts...");
                // The callback gets either a non-null pair or a throwable. Both error kinds
                // broadcast STOP_ERROR; only the message passed to p.a.a.a/p.a.a.c differs.
                trustedEndpointVerifier.checkTrustedEndpoint(matchingAccounts, txid, method)
                    .a(i.c.a0.b.b())
                    .a((pair, throwable) -> {
                        if (pair != null) {
                            Account account = pair.a;
                            ReplyTrustedEndpoint replyTrustedEndpoint = pair.b;

                            // tmaFlow takes the pkey of the account that the verifier returned in
                            // the pair, not the first matching account.
                            tmaFlow = account.pkey;
                            isTrusted = replyTrustedEndpoint.response.trustedEndpoint;
                            transaction = replyTrustedEndpoint.response.transaction;
                            currentServerTime = replyTrustedEndpoint.response.current_time;
                            urgid = replyTrustedEndpoint.response.urgid;
                            // The fields are assigned first because broadcastStatus reads them
                            // when it builds the intent.
                            broadcastStatus(VerificationStatus.STOP_SUCCESS);
                        } else {
                            if (throwable instanceof UntrustedException) {
                                p.a.a.c("MUM: No accounts passed the trusted endpoints check.");
                                broadcastStatus(VerificationStatus.STOP_ERROR);
                            } else {
                                p.a.a.a(throwable, "MUM: Unhandled error checking trusted endpoint status against trusted path.");
                                broadcastStatus(VerificationStatus.STOP_ERROR);
                            }
                        }
                    });
            }
        } catch (IOException e) {
            p.a.a.a(e, "MUM: Unable to get Acme Accounts.");
            broadcastStatus(VerificationStatus.STOP_ERROR);
        }

        // START_NOT_STICKY: if the process is killed, Android does not restart the service without
        // a new start request.
        return START_NOT_STICKY;
    }

    public final void broadcastStatus(VerificationStatus status) {
        if (!shouldNotifyObservers) {
            return;
        }

        Intent intent = new Intent("TME_clipboard_check_intent_action");
        intent.putExtra("TME_start_stop_key", status);
        intent.putExtra("authFromAndroidWebview", authFromWebview);

        // The package name key is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(packageName)) {
            intent.putExtra("TME_package_name_key", packageName);
        }

        intent.putExtra("IS_TRUSTED_KEY", isTrusted);
        intent.putExtra("URGID_KEY", urgid);

        intent.putExtra("TMA_FLOW_PKEY", tmaFlow);
        // transaction stays null until a success callback sets it, so earlier broadcasts serialize
        // whatever the field holds at that moment.
        intent.putExtra("TRANSACTION_INFO", TransactionSerializer.getInstance(getApplicationContext()).serialize(transaction));
        intent.putExtra("CURRENT_SERVER_TIME", currentServerTime);

        localBroadcastManager.a(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients cannot bind to.
        return null;
    }
}
