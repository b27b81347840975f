/*
 * Carries the single navigation argument authMuteDuration for a fragment, rebuilt from a Bundle by
 * fromBundle, with value equality, hashing and a readable toString.
 */
package app.push.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class MutedPushDenialConfirmationFragmentArgs implements NavArgs {
    public final int authMuteDuration;

    public MutedPushDenialConfirmationFragmentArgs(int i) {
        this.authMuteDuration = i;
    }

    public static final MutedPushDenialConfirmationFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before the bundle is read.
        bundle.setClassLoader(MutedPushDenialConfirmationFragmentArgs.class.getClassLoader());
        // Bundle.getInt returns 0 for a missing key, so the explicit check makes an absent
        // argument throw IllegalArgumentException instead of silently passing 0.
        if (!bundle.containsKey("authMuteDuration")) {
            throw new IllegalArgumentException("Required argument \"authMuteDuration\" is missing and does not have an android:defaultValue");
        }
        return new MutedPushDenialConfirmationFragmentArgs(bundle.getInt("authMuteDuration"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutedPushDenialConfirmationFragmentArgs)) {
            return false;
        }
        if (this.authMuteDuration == ((MutedPushDenialConfirmationFragmentArgs) obj).authMuteDuration) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so args with equal durations hash alike.
        return Integer.hashCode(this.authMuteDuration);
    }

    @Override
    public final String toString() {
        // For a duration of 5 this yields
        // "MutedPushDenialConfirmationFragmentArgs(authMuteDuration=5)".
        StringBuilder sb = new StringBuilder("MutedPushDenialConfirmationFragmentArgs(authMuteDuration=");
        sb.append(this.authMuteDuration);
        sb.append(")");
        return sb.toString();
    }
}
