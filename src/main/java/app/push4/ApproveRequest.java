/*
 * Sends an approve reply for one push transaction through the repository's push client when
 * invoked. The constructor captures the account, the transaction id, the flags and the optional
 * step-up data. invoke() turns these into a parameter map, adding each optional entry only when
 * its value is non-null. It then calls pushTransaction with the action "approve" and returns the
 * client's result unchanged.
 */
package app.push4;

import accounts.DuoAccount;
import duo.reactivation.DuoApiClient;
import java.util.Map;

public final class ApproveRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PushTransactionRepository this$0;
    public final DuoAccount $account;
    public final String $id;
    public final boolean $touchId;
    public final boolean $sharedDevice;
    public final boolean $pinned;
    public final boolean $interstitial;
    public final String $stepUpCode;
    public final Boolean $stepUpCodeAutofilled;
    public final Long $timeToAutofill;
    public final String $osLogonSecretIfPresent;
    public final boolean $watch;

    @Override
    public final Object invoke() {
        DuoApiClient client = this.this$0.pushClient;
        // Calling getClass on a null client throws NullPointerException here, before any captured
        // value is read.
        client.getClass();
        DuoAccount account = this.$account;
        // Throws if the account is null, so the client is never called with a missing account; the
        // id gets the same check below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "duoAccount");
        String id = this.$id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "transactionId");
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        Boolean touchId = this.$touchId;
        pairs[0] = new kotlin.Pair("touchid", touchId);
        // The map must be mutable because the optional entries below are put into it; touchid is
        // stored as a Boolean object, not a string.
        Map params = kotlin.collections.MapsKt.mutableMapOf(pairs);
        String stepUpCode = this.$stepUpCode;
        if (stepUpCode != null) {
            params.put("step_up_code", stepUpCode);
        }

        Boolean stepUpCodeAutofilled = this.$stepUpCodeAutofilled;
        if (stepUpCodeAutofilled != null) {
            // Unlike touchid, this flag goes in as the string "true" or "false"; when it is null
            // the key is left out entirely.
            params.put("step_up_code_autofilled", String.valueOf(stepUpCodeAutofilled.booleanValue()));
        }

        Number timeToAutofill = this.$timeToAutofill;
        if (timeToAutofill != null) {
            // Stored as a Long object, so a value of 1500 gives time_to_autofill=1500 in the map.
            params.put("time_to_autofill", Long.valueOf(timeToAutofill.longValue()));
        }

        String osLogonSecret = this.$osLogonSecretIfPresent;
        if (osLogonSecret != null) {
            params.put("pwl_os_logon_encrypted_secret", osLogonSecret);
        }

        // The four device flags travel as separate arguments rather than map entries; whatever the
        // client returns is the lambda's result.
        return client.pushTransaction(id, "approve", this.$sharedDevice, this.$pinned, this.$interstitial, this.$watch, params, account);
    }

    public ApproveRequest(PushTransactionRepository repository, DuoAccount account, String id, boolean touchId, boolean sharedDevice, boolean pinned, boolean interstitial, String stepUpCode, Boolean stepUpCodeAutofilled, Long timeToAutofill, String osLogonSecretIfPresent, boolean watch) {
        super(0);
        this.this$0 = repository;
        this.$account = account;
        this.$id = id;
        this.$touchId = touchId;
        this.$sharedDevice = sharedDevice;
        this.$pinned = pinned;
        this.$interstitial = interstitial;
        this.$stepUpCode = stepUpCode;
        this.$stepUpCodeAutofilled = stepUpCodeAutofilled;
        this.$timeToAutofill = timeToAutofill;
        this.$osLogonSecretIfPresent = osLogonSecretIfPresent;
        this.$watch = watch;
    }
}
