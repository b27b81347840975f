/*
 * Holds the restore mode argument of the accounts-linked screen and reads it from a navigation
 * Bundle. An absent key falls back to INSTANT_RESTORE, while a present key holding null is
 * rejected. Equality and hashing follow the single mode.
 */
package com.welsarix.duomobile.ui.restore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment.RestoreMode;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class RestoreAccountsLinkedArgs implements NavArgs {

    @NonNull
    public final RestoreMode restoreMode;

    public RestoreAccountsLinkedArgs(@NonNull RestoreMode restoreMode) {
        // Throws NullPointerException for a null mode, so restoreMode is never null once built.
        restoreMode.getClass();
        this.restoreMode = restoreMode;
    }

    public static final RestoreAccountsLinkedArgs fromBundle(Bundle bundle) {
        RestoreMode incomingMode;
        // Set before reading so the bundle can rebuild enum values from this app's classes.
        bundle.setClassLoader(RestoreAccountsLinkedArgs.class.getClassLoader());
        if (bundle.containsKey("restoreMode")) {
            // Tests the declared enum type; an enum is Serializable, so this branch proceeds for
            // RestoreMode.
            if (Parcelable.class.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode.class) || Serializable.class.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode.class)) {
                incomingMode = (RestoreMode) bundle.get("restoreMode");
                if (incomingMode == null) {
                    throw new IllegalArgumentException("Argument \"restoreMode\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(RestoreAccountsLinkedFragment.RestoreMode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A missing key is not an error here, unlike the loading dialog arguments; the default
            // is instant restore.
            incomingMode = RestoreMode.INSTANT_RESTORE;
        }
        return new RestoreAccountsLinkedArgs(incomingMode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreAccountsLinkedArgs)) {
            return false;
        }
        return this.restoreMode == ((RestoreAccountsLinkedArgs) obj).restoreMode;
    }

    @Override
    public final int hashCode() {
        return this.restoreMode.hashCode();
    }

    @Override
    public final String toString() {
        return "RestoreAccountsLinkedFragmentArgs(restoreMode=" + this.restoreMode + ")";
    }
}
