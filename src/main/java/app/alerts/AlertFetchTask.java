/*
 * Wraps one blocking API call as a no-argument function: kind 0 reports a security alert as fraud
 * through the SecurityAlertRepository's client, and any other kind fetches a push transaction
 * through the PushTransactionRepository's client. invoke reads the captured repository, account,
 * id and flag. It builds the request on the client's duoApi, runs it with executeCall for the same
 * account and returns the non-null typed reply.
 */
package app.alerts;

import accounts.DuoAccount;
import duo.reactivation.DuoApiClient;
import app.push4.PushTransactionRepository;
import app.keyrotation.KeyRotationBase;
import com.welsarix.duokit.model.FetchPushTransaction;
import com.welsarix.duokit.model.ReplySecurityAlert;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The repository must match kind: SecurityAlertRepository for 0 and PushTransactionRepository otherwise,
 * or the cast in invoke fails.
 */
public final class AlertFetchTask extends Lambda implements Function0 {
    // 0: report a security alert as fraud; otherwise fetch a push transaction
    public final int kind;
    public final KeyRotationBase repository;
    public final DuoAccount account;
    public final String id;
    public final boolean flag;

    public AlertFetchTask(KeyRotationBase repository, DuoAccount account, String id, boolean flag, int kind) {
        super(0);
        this.kind = kind;
        this.repository = repository;
        this.account = account;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        String id = this.id;
        DuoAccount duoAccount = this.account;
        KeyRotationBase repository = this.repository;
        switch (kind) {
            case 0:
                DuoApiClient duoApiClient = ((SecurityAlertRepository) repository).pushClient;
                // getClass here only forces a NullPointerException if the repository has no
                // client, before any request is built.
                duoApiClient.getClass();
                Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
                Intrinsics.checkNotNullParameter(id, "serverNotificationId");
                // flag travels as the string value of can_perform_self_lockout, so true becomes
                // "true"; the id is the server notification id.
                Object reply = duoApiClient.executeCall(duoApiClient.duoApi.answerSecurityAlert(id, "fraud", MapsKt.mapOf(new Pair("can_perform_self_lockout", String.valueOf(flag))), duoAccount), duoAccount);
                // A null reply from executeCall throws here instead of reaching the cast.
                Intrinsics.checkNotNull(reply);
                return (ReplySecurityAlert) reply;
            default:
                DuoApiClient duoApiClient2 = ((PushTransactionRepository) repository).pushClient;
                duoApiClient2.getClass();
                Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
                Intrinsics.checkNotNullParameter(id, "transactionId");
                // For push transactions flag goes to fetchPushTransaction as a plain boolean
                // rather than as a form field.
                Object transaction = duoApiClient2.executeCall(duoApiClient2.duoApi.fetchPushTransaction(id, flag, duoAccount), duoAccount);
                Intrinsics.checkNotNull(transaction);
                return (FetchPushTransaction) transaction;
        }
    }
}
