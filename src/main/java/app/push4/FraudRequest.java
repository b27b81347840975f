/*
 * Sends a fraud report for one push transaction through the repository's push client when invoked.
 * It captures the account, the id, the device flags and a mute flag. invoke() null-checks the
 * account and the id, builds a one-entry map holding the mute flag, and calls pushTransaction with
 * the action "fraud", returning the client's result.
 */
package app.push4;

import accounts.DuoAccount;
import duo.reactivation.DuoApiClient;
import java.util.Map;

public final class FraudRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PushTransactionRepository this$0;
    public final DuoAccount $account;
    public final String $id;
    public final boolean $sharedDevice;
    /**
     * Always sent under should_mute_upcoming_transactions, whether it is true or false.
     */
    public final boolean $shouldMuteUpcomingTransactions;
    public final boolean $pinned;
    public final boolean $interstitial;
    public final boolean $watch;

    @Override
    public final Object invoke() {
        DuoApiClient client = this.this$0.pushClient;
        // Calling getClass on a null client throws NullPointerException here, before any checks
        // run.
        client.getClass();
        DuoAccount account = this.$account;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "duoAccount");
        String id = this.$id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "transactionId");
        Boolean shouldMute = this.$shouldMuteUpcomingTransactions;
        // One fixed entry holding the mute flag as a Boolean object; a map built by mapOf from a
        // single pair is read-only.
        Map params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("should_mute_upcoming_transactions", shouldMute));
        return client.pushTransaction(id, "fraud", this.$sharedDevice, this.$pinned, this.$interstitial, this.$watch, params, account);
    }

    public FraudRequest(PushTransactionRepository repository, DuoAccount account, String id, boolean sharedDevice, boolean shouldMuteUpcomingTransactions, boolean pinned, boolean interstitial, boolean watch) {
        super(0);
        this.this$0 = repository;
        this.$account = account;
        this.$id = id;
        this.$sharedDevice = sharedDevice;
        this.$shouldMuteUpcomingTransactions = shouldMuteUpcomingTransactions;
        this.$pinned = pinned;
        this.$interstitial = interstitial;
        this.$watch = watch;
    }
}
