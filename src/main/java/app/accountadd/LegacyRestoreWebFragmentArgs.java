package app.accountadd;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;

import analytics.events.EventLabels;

import ah.g_2;

import e4.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation arguments of the legacy restore web screen.
 */
public final class LegacyRestoreWebFragmentArgs implements h_2 {
    @NotNull
    public final String reactivationUrl;

    /**
     * The constructor does not check for null. fromBundle is where a missing or null URL is
     * rejected.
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
        // Equality and hashing depend only on the URL, so a null URL makes hashCode throw.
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
            return g_2.o(this.reactivationUrl, other.reactivationUrl);
        }
    }

    /**
     * reactivationUrl is required: a missing key or a null value both throw
     * IllegalArgumentException.
     */
    @NotNull
    public static final LegacyRestoreWebFragmentArgs fromBundle(
            @NotNull Bundle bundle) {
        String reactivationUrl;
        if (k2_2.z(bundle, "bundle", LegacyRestoreWebFragmentArgs.class, "reactivationUrl"))
            reactivationUrl = bundle.getString("reactivationUrl");
        else
            throw new IllegalArgumentException("Required argument \"reactivationUrl\" is missing and does not have an android:defaultValue");


        if (reactivationUrl == null)
            throw new IllegalArgumentException("Argument \"reactivationUrl\" is marked as non-null but was passed a null value.");

        return new LegacyRestoreWebFragmentArgs(reactivationUrl);
    }
}
