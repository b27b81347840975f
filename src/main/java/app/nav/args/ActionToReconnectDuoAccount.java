package app.nav.args;

import android.os.Bundle;

import com.welsarix.duomobile.R;
import ah.g_2;
import e4.f0_2;
import strings.StringBuilderUtils;

/**
 * Carries only pkey and differs from ActionToReconnectAdminAccount in its action id alone.
 */
public final /* data */ class ActionToReconnectDuoAccount implements f0_2 {
    public final String pkey;
    public final int actionId;

    public ActionToReconnectDuoAccount(String pkey) {
        this.pkey = pkey;
        // Fixed for every instance, so equals and hashCode ignore it and compare pkey only.
        this.actionId = R.id.action_to_reconnect_duo_account;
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
        if (!(other instanceof ActionToReconnectDuoAccount)) {
            return false;
        }
        return g_2.o(this.pkey, ((ActionToReconnectDuoAccount) other).pkey);
    }

    @Override
    public final int hashCode() {
        return this.pkey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToReconnectDuoAccount(pkey=");
        return StringBuilderUtils.appendAndBuild(sb, this.pkey, ")");
    }
}
