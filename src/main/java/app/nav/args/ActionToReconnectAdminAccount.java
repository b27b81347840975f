package app.nav.args;

import android.os.Bundle;

import com.welsarix.duomobile.R;
import ah.g_2;
import e4.f0_2;
import strings.StringBuilderUtils;

/**
 * Arguments for reconnecting an admin account; only pkey is carried.
 */
public final /* data */ class ActionToReconnectAdminAccount implements f0_2 {
    public final String pkey;
    public final int actionId;

    public ActionToReconnectAdminAccount(String pkey) {
        this.pkey = pkey;
        // actionId is the same for every instance, so only pkey takes part in equals, hashCode and
        // the Bundle.
        this.actionId = R.id.action_to_reconnect_admin_account;
    }

    @Override // e4.f0_2
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("pkey", this.pkey);
        return bundle;
    }

    @Override // e4.f0_2
    public final int b() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToReconnectAdminAccount)) {
            return false;
        }
        return g_2.o(this.pkey, ((ActionToReconnectAdminAccount) other).pkey);
    }

    @Override
    public final int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToReconnectAdminAccount(pkey=");
        return StringBuilderUtils.appendAndBuild(sb, this.pkey, ")");
    }
}
