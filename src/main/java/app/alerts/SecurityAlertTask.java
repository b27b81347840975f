/*
 * Wraps one blocking security-alert API call as a no-argument function: kind 0 answers the alert
 * as valid, and any other kind fetches it. Both paths take the repository's pushClient and build
 * the request on its duoApi with the captured account and notification id. They run it through
 * executeCall for that account and return the non-null typed result.
 */
package app.alerts;

import accounts.DuoAccount;
import duo.reactivation.DuoApiClient;
import com.welsarix.duokit.model.FetchSecurityAlert;
import com.welsarix.duokit.model.ReplySecurityAlert;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityAlertTask extends Lambda implements Function0 {
    // 0: mark a security alert as valid; otherwise fetch the security alert
    public final int kind;
    public final SecurityAlertRepository repository;
    public final DuoAccount account;
    public final String id;

    public SecurityAlertTask(SecurityAlertRepository alertRepository, DuoAccount duoAccount, String id, int kind) {
        super(0);
        this.kind = kind;
        this.repository = alertRepository;
        this.account = duoAccount;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String id = this.id;
        DuoAccount duoAccount = this.account;
        SecurityAlertRepository alertRepository = this.repository;
        switch (kind) {
            case 0:
                DuoApiClient duoApiClient = alertRepository.pushClient;
                // getClass throws a NullPointerException early if the repository holds no client.
                duoApiClient.getClass();
                Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
                Intrinsics.checkNotNullParameter(id, "serverNotificationId");
                // Unlike the fraud answer, a valid answer sends no extra fields, so the content
                // map is empty.
                java.util.Map emptyContent = MapsKt.emptyMap();
                Object reply = duoApiClient.executeCall(duoApiClient.duoApi.answerSecurityAlert(id, "valid", emptyContent, duoAccount), duoAccount);
                // A null reply throws here rather than being returned.
                Intrinsics.checkNotNull(reply);
                return (ReplySecurityAlert) reply;
            default:
                DuoApiClient duoApiClient2 = alertRepository.pushClient;
                duoApiClient2.getClass();
                Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
                Intrinsics.checkNotNullParameter(id, "serverNotificationId");
                Object alert = duoApiClient2.executeCall(duoApiClient2.duoApi.fetchSecurityAlert(id, duoAccount), duoAccount);
                // Same null check for the fetched alert before the cast.
                Intrinsics.checkNotNull(alert);
                return (FetchSecurityAlert) alert;
        }
    }
}
