/*
 * Describes one navigation action that carries a reactivation URL. getActionId gives a fixed
 * action resource id, and getArguments packs the URL into a Bundle under the key
 * "reactivationUrl". LegacyRestoreWebFragmentArgs.fromBundle reads that same key back on the
 * receiving side. Equality and hashing depend on the URL alone, since every instance has the same
 * action id.
 */
package app.accountadd;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import androidx.navigation.NavDirections;

import analytics.events.EventLabels;

import org.jetbrains.annotations.Nullable;

public final class ActionRestoreOldFlowLandingToRestoreOldFlowWeb implements NavDirections {
    public final String reactivationUrl;
    public final int actionId;

    public ActionRestoreOldFlowLandingToRestoreOldFlowWeb(String reactivationUrl) {
        this.reactivationUrl = reactivationUrl;
        this.actionId = R.id.action_restore_old_flow_landing_to_restore_old_flow_web;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers never share one argument map.
        Bundle bundle = new Bundle();
        bundle.putString("reactivationUrl", reactivationUrl);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionRestoreOldFlowLandingToRestoreOldFlowWeb)) {
            return false;
        } else {
            ActionRestoreOldFlowLandingToRestoreOldFlowWeb other = (ActionRestoreOldFlowLandingToRestoreOldFlowWeb) o;
            return Intrinsics.areEqual(this.reactivationUrl, other.reactivationUrl);
        }
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the URL is null, because the constructor stores null
        // without a check.
        return this.reactivationUrl.hashCode();
    }

    @Override
    public final String toString() {
        return EventLabels.appendBoth(new StringBuilder("ActionRestoreOldFlowLandingToRestoreOldFlowWeb(reactivationUrl="), reactivationUrl, ")");
    }
}
