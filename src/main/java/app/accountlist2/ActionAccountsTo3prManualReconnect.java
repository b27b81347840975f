/*
 * Navigation directions for the third-party manual reconnect action, carrying one account pkey
 * that getArguments puts into a new Bundle on each call.
 */
package app.accountlist2;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.welsarix.duomobile.R;


public final class ActionAccountsTo3prManualReconnect implements NavDirections {
    public final String pkey;
    public final int actionId;

    public ActionAccountsTo3prManualReconnect(String pkey) {
        this.pkey = pkey;
        // The action id is fixed at construction, so every instance navigates through the same
        // action and only pkey differs.
        this.actionId = R.id.action_accounts_to_3pr_manual_reconnect;
    }

    @Override
    public Bundle getArguments() {
        Bundle onBuildResource5 = new Bundle();
        onBuildResource5.putString("pkey", this.pkey);
        return onBuildResource5;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    /**
     * Equality and hashing use pkey alone, since the action id is the same for every instance;
     * toString shows it as ActionAccountsTo3prManualReconnect(pkey=value).
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountsTo3prManualReconnect)) {
            return false;
        }
        ActionAccountsTo3prManualReconnect actionAccountsTo3prManualReconnect = (ActionAccountsTo3prManualReconnect) obj;
        if (!(Intrinsics.areEqual(this.pkey, actionAccountsTo3prManualReconnect.pkey))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.pkey.hashCode();
    }

    public String toString() {
        StringBuilder onBuildResource5 = new StringBuilder();
        onBuildResource5.append("ActionAccountsTo3prManualReconnect(pkey=");
        return onBuildResource5.append(this.pkey).append(")").toString();
    }
}
