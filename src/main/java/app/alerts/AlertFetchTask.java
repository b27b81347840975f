package app.alerts;

import accounts.DuoAccount;
import duo.reactivation.DuoApiClient;
import app.push4.PushTransactionRepository;
import base.Repository;
import com.welsarix.duokit.model.FetchPushTransaction;
import com.welsarix.duokit.model.ReplySecurityAlert;
import core.KeyValuePair;
import functions.Function0;
import lambdas.Lambda;
import maps.CollectionUtils;
import runtime.Intrinsics;

/**
 * The repository must match kind: AlertRepository for 0 and PushTransactionRepository otherwise,
 * or the cast in invoke fails.
 */
public final class AlertFetchTask extends Lambda implements Function0 {
    // 0: report a security alert as fraud; otherwise fetch a push transaction
    public final int kind;
    public final Repository repository;
    public final DuoAccount account;
    public final String id;
    public final boolean flag;

    public AlertFetchTask(Repository repository, DuoAccount account, String id, boolean flag, int kind) {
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
        Repository repository = this.repository;
        switch (kind) {
            case 0:
                DuoApiClient duoApiClient = ((AlertRepository) repository).pushClient;
                // Dereferences the client so a null client fails here, before any request is
                // built.
                duoApiClient.getClass();
                Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
                Intrinsics.checkNotNullParameter(id, "serverNotificationId");
                // The flag is sent as the text "true" or "false" under can_perform_self_lockout,
                // with the reply value "fraud".
                Object reply = duoApiClient.execute(duoApiClient.service.replySecurityAlert(id, "fraud", CollectionUtils.mapOf(new KeyValuePair("can_perform_self_lockout", String.valueOf(flag))), duoAccount), duoAccount);
                // A null reply is rejected before it is returned as ReplySecurityAlert.
                Intrinsics.checkNotNull(reply);
                return (ReplySecurityAlert) reply;
            default:
                DuoApiClient duoApiClient2 = ((PushTransactionRepository) repository).apiClient;
                duoApiClient2.getClass();
                Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
                Intrinsics.checkNotNullParameter(id, "transactionId");
                // Here the flag goes to fetchPushTransaction as a boolean rather than as a request
                // parameter.
                Object transaction = duoApiClient2.execute(duoApiClient2.service.fetchPushTransaction(id, flag, duoAccount), duoAccount);
                Intrinsics.checkNotNull(transaction);
                return (FetchPushTransaction) transaction;
        }
    }
}
