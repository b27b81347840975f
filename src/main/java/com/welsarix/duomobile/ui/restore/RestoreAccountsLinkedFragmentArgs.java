/*
 * Carries the restoreMode argument and reads it from a navigation Bundle. A missing key falls back
 * to INSTANT_RESTORE, while a key that is present but holds null is rejected. Because the
 * constructor refuses null, equals and hashCode can rely on restoreMode being set.
 */
package com.welsarix.duomobile.ui.restore;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment.RestoreMode;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class RestoreAccountsLinkedFragmentArgs implements NavArgs
{
    public final RestoreAccountsLinkedFragment.RestoreMode restoreMode;

    public RestoreAccountsLinkedFragmentArgs(final RestoreAccountsLinkedFragment.RestoreMode restoreMode)
    {
        // Throws on null, so every instance has a mode, including ones built directly rather than
        // through fromBundle.
        Intrinsics.checkNotNullParameter(restoreMode, "restoreMode");

        this.restoreMode = restoreMode;
    }

    public static RestoreAccountsLinkedFragmentArgs fromBundle(final Bundle bundle)
    {
        RestoreAccountsLinkedFragment.RestoreMode restoreMode;
        bundle.setClassLoader(RestoreAccountsLinkedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("restoreMode"))
        {
            // This type check only runs when the key exists; the absent-key path needs no cast.
            if (!Parcelable.class.isAssignableFrom(RestoreMode.class) && !Serializable.class.isAssignableFrom(RestoreMode.class))
            {
                throw new UnsupportedOperationException(RestoreMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            restoreMode = (RestoreMode)bundle.get("restoreMode");
            if (restoreMode == null)
            {
                throw new IllegalArgumentException("Argument \"restoreMode\" is marked as non-null but was passed a null value.");
            }
        }
        else
        {
            // Example: an empty Bundle gives INSTANT_RESTORE, but a Bundle mapping restoreMode to
            // null throws instead.
            restoreMode = RestoreMode.INSTANT_RESTORE;
        }

        return new RestoreAccountsLinkedFragmentArgs(restoreMode);
    }

    @Override
    public String toString()
    {
        return "RestoreAccountsLinkedFragmentArgs(restoreMode=" + this.restoreMode + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestoreAccountsLinkedFragmentArgs)) return false;
        RestoreAccountsLinkedFragmentArgs rhs = (RestoreAccountsLinkedFragmentArgs) other;
        // == compares references, so two args are equal only when they hold the same RestoreMode
        // object.
        return this.restoreMode == rhs.restoreMode;
    }

    @Override
    public int hashCode() {
        return this.restoreMode.hashCode();
    }
}
