/*
 * Sends a deny reply for one push transaction through the repository's push client when invoked.
 * It captures the account, the transaction id and four device flags. invoke() null-checks the
 * account and the id, then calls pushTransaction with the action "deny" and an empty parameter
 * map, returning the client's result.
 */
package app.push4;

import accounts.DuoAccount;
import duo.reactivation.DuoApiClient;
import java.util.Map;

public final class DenyRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PushTransactionRepository this$0;
    public final DuoAccount $account;
    public final String $id;
    public final boolean $sharedDevice;
    public final boolean $pinned;
    public final boolean $interstitial;
    public final boolean $watch;

    @Override
    public final Object invoke() {
        DuoApiClient client = this.this$0.pushClient;
        // Calling getClass on a null client throws NullPointerException here, before the account
        // or id is checked.
        client.getClass();
        DuoAccount account = this.$account;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "duoAccount");
        String id = this.$id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "transactionId");
        // Deny sends no extra parameters, unlike approve and fraud; the empty map is read-only, so
        // any put on it throws UnsupportedOperationException.
        Map emptyParams = kotlin.collections.MapsKt.emptyMap();
        return client.pushTransaction(id, "deny", this.$sharedDevice, this.$pinned, this.$interstitial, this.$watch, emptyParams, account);
    }

    public DenyRequest(PushTransactionRepository repository, DuoAccount account, String id, boolean sharedDevice, boolean pinned, boolean interstitial, boolean watch) {
        super(0);
        this.this$0 = repository;
        this.$account = account;
        this.$id = id;
        this.$sharedDevice = sharedDevice;
        this.$pinned = pinned;
        this.$interstitial = interstitial;
        this.$watch = watch;
    }
}
