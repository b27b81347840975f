/*
 * Carries one pkey string to this reconnect action. getArguments stores it under "pkey" in a new
 * Bundle, and getActionId returns the id fixed in the constructor. Equality and hashing use only
 * pkey, so two instances built for the same key are equal.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ActionToReconnectDuoAccount implements NavDirections {
    public final String pkey;
    public final int actionId;

    public ActionToReconnectDuoAccount(String pkey) {
        this.pkey = pkey;
        this.actionId = R.id.action_to_reconnect_duo_account;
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
        if (!(other instanceof ActionToReconnectDuoAccount)) {
            return false;
        }
        // Compares pkey with Intrinsics.areEqual, so two null keys count as equal.
        return Intrinsics.areEqual(this.pkey, ((ActionToReconnectDuoAccount) other).pkey);
    }

    @Override
    public final int hashCode() {
        // The hash is the string's own hash, so this call needs a non-null pkey.
        return this.pkey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToReconnectDuoAccount(pkey=");
        return sb.append(this.pkey).append(")").toString();
    }
}
