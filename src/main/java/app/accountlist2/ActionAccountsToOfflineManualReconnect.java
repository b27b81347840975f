/*
 * Navigation directions for the offline-account manual reconnect action. They follow the same
 * pattern as the third-party reconnect directions and differ only in the action id and in the
 * class that equals and toString use.
 */
package app.accountlist2;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.welsarix.duomobile.R;


public final class ActionAccountsToOfflineManualReconnect implements NavDirections {
    public final String pkey;
    public final int actionId;

    public ActionAccountsToOfflineManualReconnect(String pkey) {
        this.pkey = pkey;
        this.actionId = R.id.action_accounts_to_offline_manual_reconnect;
    }

    @Override
    public Bundle getArguments() {
        Bundle onBuildResource5 = new Bundle();
        // Each call builds a fresh Bundle holding only the pkey string.
        onBuildResource5.putString("pkey", this.pkey);
        return onBuildResource5;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    /**
     * Only another ActionAccountsToOfflineManualReconnect with an equal pkey matches, so a
     * third-party reconnect direction with the same pkey is not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountsToOfflineManualReconnect)) {
            return false;
        }
        ActionAccountsToOfflineManualReconnect actionAccountsToOfflineManualReconnect = (ActionAccountsToOfflineManualReconnect) obj;
        if (!(Intrinsics.areEqual(this.pkey, actionAccountsToOfflineManualReconnect.pkey))) {
            return false;
        }
        return true;
    }

    /**
     * Hashing uses pkey alone, which keeps it consistent with equals.
     */
    public int hashCode() {
        return this.pkey.hashCode();
    }

    public String toString() {
        StringBuilder onBuildResource5 = new StringBuilder();
        onBuildResource5.append("ActionAccountsToOfflineManualReconnect(pkey=");
        return onBuildResource5.append(this.pkey).append(")").toString();
    }
}
