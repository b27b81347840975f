package com.welsarix.duomobile.ui.restore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment.RestoreMode;

import java.io.Serializable;

import unnamed.BundleArgs;
import unnamed.ExceptionThrowers2;
import unnamed.Errors;
import unnamed.NavArgument2;

public final class RestoreAccountsLinkedArgs implements NavArgument2 {

    @NonNull
    public final RestoreMode restoreMode;

    public RestoreAccountsLinkedArgs(@NonNull RestoreMode restoreMode2) {
        restoreMode2.getClass();
        this.restoreMode = restoreMode2;
    }

    /**
     * A missing key is not an error here. It falls back to INSTANT_RESTORE, but a key that holds
     * null is still rejected.
     */
    public static final RestoreAccountsLinkedArgs fromBundle(Bundle bundle) {
        RestoreMode incomingMode;
        if (BundleArgs.contains(bundle, RestoreAccountsLinkedArgs.class, "restoreMode")) {
            // The enum type is checked before the value is cast.
            if (Parcelable.class.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode.class) || Serializable.class.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode.class)) {
                incomingMode = (RestoreMode) bundle.get("restoreMode");
                if (incomingMode == null) {
                    ExceptionThrowers2.throwIllegalArgumentMessage("Argument \"restoreMode\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                Errors.throwUnsupportedType(RestoreAccountsLinkedFragment.RestoreMode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            // This default must match the one declared for the navigation argument.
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
