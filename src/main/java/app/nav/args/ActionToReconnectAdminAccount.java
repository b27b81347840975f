/*
 * Carries a single pkey string to the action that reconnects an admin account. getArguments stores
 * it under "pkey", and equals, hashCode and toString depend on it alone, because the action id is
 * fixed in the constructor.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ActionToReconnectAdminAccount implements NavDirections {
    public final String pkey;
    public final int actionId;

    public ActionToReconnectAdminAccount(String pkey) {
        this.pkey = pkey;
        this.actionId = R.id.action_to_reconnect_admin_account;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("pkey", this.pkey);
        return bundle;
    }

    @Override
    public final int getActionId() {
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
        return Intrinsics.areEqual(this.pkey, ((ActionToReconnectAdminAccount) other).pkey);
    }

    @Override
    public final int hashCode() {
        // The hash is the pkey's own hash, which requires pkey to be non-null. equals accepts
        // nulls through Intrinsics.areEqual.
        return this.pkey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToReconnectAdminAccount(pkey=");
        return sb.append(this.pkey).append(")").toString();
    }
}
