/*
 * Carries eight navigation arguments as one immutable value. fromBundle reads them from a Bundle
 * by fixed keys, using null for missing strings and false for missing flags, and passes them to
 * the constructor; equals, hashCode and toString then compare, hash and print all eight fields in
 * one fixed order.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;



import androidx.navigation.NavArgs;

/**
 * Navigation arguments of NotiContainerInactiveFragment.
 */
public final class NotiContainerInactiveArgs implements NavArgs {
    public final String pushTransaction;
    public final boolean fromApproveAction;
    public final boolean fromDenyAction;
    public final boolean fromOpenOnHandheldAction;
    public final String pkey;
    public final boolean readyForNextFlow;
    public final boolean shouldFinishContainingActivity;
    public final String securityAlertId;

    /**
     * Parameter order differs from field order: securityAlertId is the fifth argument, before
     * pkey, though declared last, so positional callers must follow this order.
     */
    public NotiContainerInactiveArgs(String pushTransaction,
                                     boolean fromApproveAction,
                                     boolean fromDenyAction,
                                     boolean fromOpenOnHandheldAction,
                                     String securityAlertId,
                                     String pkey,
                                     boolean readyForNextFlow,
                                     boolean shouldFinishContainingActivity) {
        this.pushTransaction = pushTransaction;
        this.fromApproveAction = fromApproveAction;
        this.fromDenyAction = fromDenyAction;
        this.fromOpenOnHandheldAction = fromOpenOnHandheldAction;
        this.securityAlertId = securityAlertId;
        this.pkey = pkey;
        this.readyForNextFlow = readyForNextFlow;
        this.shouldFinishContainingActivity = shouldFinishContainingActivity;
    }

    public static final NotiContainerInactiveArgs fromBundle(Bundle bundle) {
        // push_transaction is null when the key is absent.
        bundle.setClassLoader(NotiContainerInactiveArgs.class.getClassLoader());
        String pushTransaction = bundle.containsKey("push_transaction") ?
                bundle.getString("push_transaction") :
                null;

        // Each flag is true only when its key is present and holds true; a missing key yields
        // false, the same value getBoolean returns for a missing key.
        boolean fromApproveAction = bundle.containsKey("from_approve_action") && bundle.getBoolean("from_approve_action");
        boolean fromDenyAction = bundle.containsKey("from_deny_action") && bundle.getBoolean("from_deny_action");
        boolean fromOpenOnHandheldAction = bundle.containsKey("from_open_on_handheld_action") && bundle.getBoolean("from_open_on_handheld_action");

        // Like push_transaction, securityAlertId and pkey are null when their keys are absent; a
        // key present with a null value also gives null.
        String securityAlertId =  bundle.containsKey("security_alert_id") ?
                bundle.getString("security_alert_id") :
                null;

        String pkey =  bundle.containsKey("pkey") ?
                bundle.getString("pkey") :
                null;
        boolean readyForNextFlow = bundle.containsKey("ready_for_next_flow") && bundle.getBoolean("ready_for_next_flow");
        boolean shouldFinishContainingActivity = bundle.containsKey("should_finish_containing_activity") && bundle.getBoolean("should_finish_containing_activity");

        // Arguments follow the constructor's order, with securityAlertId before pkey.
        return new NotiContainerInactiveArgs(
                pushTransaction,
                fromApproveAction,
                fromDenyAction,
                fromOpenOnHandheldAction,
                securityAlertId,
                pkey,
                readyForNextFlow,
                shouldFinishContainingActivity);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotiContainerInactiveArgs)) {
            return false;
        }
        NotiContainerInactiveArgs args = (NotiContainerInactiveArgs) other;
        // Strings compare through Intrinsics.areEqual, so two nulls count as equal; the flags
        // compare by value.
        if (!Intrinsics.areEqual(this.pushTransaction, args.pushTransaction)) {
            return false;
        }
        if (this.fromApproveAction != args.fromApproveAction) {
            return false;
        }
        if (this.fromDenyAction != args.fromDenyAction) {
            return false;
        }
        if (this.fromOpenOnHandheldAction != args.fromOpenOnHandheldAction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityAlertId, args.securityAlertId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkey, args.pkey)) {
            return false;
        }
        if (this.readyForNextFlow != args.readyForNextFlow) {
            return false;
        }
        return this.shouldFinishContainingActivity == args.shouldFinishContainingActivity;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field and multiplies by 31, with null strings as 0 and true as 1.
        // Example: all fields null or false give 0; only shouldFinishContainingActivity true gives
        // 1; only readyForNextFlow true gives 31.
        int result = (this.pushTransaction == null ? 0 : this.pushTransaction.hashCode()) * 31;
        result = (result + (this.fromApproveAction ? 1 : 0)) * 31;
        result = (result + (this.fromDenyAction ? 1 : 0)) * 31;
        result = (result + (this.fromOpenOnHandheldAction ? 1 : 0)) * 31;
        result = (result + (this.securityAlertId == null ? 0 : this.securityAlertId.hashCode())) * 31;
        result = (result + (this.pkey == null ? 0 : this.pkey.hashCode())) * 31;
        result = (result + (this.readyForNextFlow ? 1 : 0)) * 31;
        return result + (this.shouldFinishContainingActivity ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed name is NotiContainerInactiveFragmentArgs rather than the class name, and
        // missing strings print as null.
        return "NotiContainerInactiveFragmentArgs(pushTransaction=" + this.pushTransaction + ", fromApproveAction=" + this.fromApproveAction
                + ", fromDenyAction=" + this.fromDenyAction + ", fromOpenOnHandheldAction=" + this.fromOpenOnHandheldAction
                + ", securityAlertId=" + this.securityAlertId + ", pkey=" + this.pkey
                + ", readyForNextFlow=" + this.readyForNextFlow + ", shouldFinishContainingActivity=" + this.shouldFinishContainingActivity + ")";
    }
}
