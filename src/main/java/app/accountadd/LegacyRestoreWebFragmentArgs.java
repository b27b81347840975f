/*
 * Holds the single reactivation URL argument of the legacy restore web screen and rebuilds it from
 * a navigation Bundle. fromBundle requires the "reactivationUrl" key, which
 * ActionRestoreOldFlowLandingToRestoreOldFlowWeb.getArguments writes. It rejects a missing key or
 * a null value with IllegalArgumentException. Equality and hashing follow the URL alone.
 */
package app.accountadd;

import android.os.Bundle;


import analytics.events.EventLabels;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation arguments of the legacy restore web screen.
 */
public final class LegacyRestoreWebFragmentArgs implements NavArgs {
    @NotNull
    public final String reactivationUrl;

    /**
     * Unlike fromBundle, the constructor accepts a null URL, after which hashCode throws
     * NullPointerException.
     */
    public LegacyRestoreWebFragmentArgs(@NotNull String reactivationUrl) {
        super();
        this.reactivationUrl = reactivationUrl;
    }

    @NotNull
    @Override
    public final String toString() {
        return EventLabels.appendBoth(new StringBuilder("LegacyRestoreWebFragmentArgs(reactivationUrl="), this.reactivationUrl, ")");
    }

    @Override
    public final int hashCode() {
        return this.reactivationUrl.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LegacyRestoreWebFragmentArgs)) {
            return false;
        } else {
            LegacyRestoreWebFragmentArgs other = (LegacyRestoreWebFragmentArgs) o;
            return Intrinsics.areEqual(this.reactivationUrl, other.reactivationUrl);
        }
    }

    @NotNull
    public static final LegacyRestoreWebFragmentArgs fromBundle(
            @NotNull Bundle bundle) {
        String reactivationUrl;
        // The class loader is set before reading, so the bundle unparcels with this class's
        // loader.
        bundle.setClassLoader(LegacyRestoreWebFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reactivationUrl"))
            reactivationUrl = bundle.getString("reactivationUrl");
        else
            throw new IllegalArgumentException("Required argument \"reactivationUrl\" is missing and does not have an android:defaultValue");


        // getString also returns null when the key holds a non-string value, so this check covers
        // that case as well as an explicit null.
        if (reactivationUrl == null)
            throw new IllegalArgumentException("Argument \"reactivationUrl\" is marked as non-null but was passed a null value.");

        return new LegacyRestoreWebFragmentArgs(reactivationUrl);
    }
}
