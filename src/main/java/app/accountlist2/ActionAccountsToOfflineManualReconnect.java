package app.accountlist2;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import ah.g_2;
import e4.f0_2;
import text.StringBuilders;

public final class ActionAccountsToOfflineManualReconnect implements f0_2 {
    public final String pkey;
    public final int actionId;

    public ActionAccountsToOfflineManualReconnect(String pkey) {
        this.pkey = pkey;
        this.actionId = R.id.action_accounts_to_offline_manual_reconnect;
    }

    @Override
    public Bundle a() {
        Bundle onBuildResource5 = new Bundle();
        onBuildResource5.putString("pkey", this.pkey);
        return onBuildResource5;
    }

    @Override
    public int b() {
        return this.actionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountsToOfflineManualReconnect)) {
            return false;
        }
        ActionAccountsToOfflineManualReconnect actionAccountsToOfflineManualReconnect = (ActionAccountsToOfflineManualReconnect) obj;
        if (!(g_2.o(this.pkey, actionAccountsToOfflineManualReconnect.pkey))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.pkey.hashCode();
    }

    public String toString() {
        StringBuilder onBuildResource5 = new StringBuilder();
        onBuildResource5.append("ActionAccountsToOfflineManualReconnect(pkey=");
        return StringBuilders.appendBoth(onBuildResource5, this.pkey, ")");
    }
}
