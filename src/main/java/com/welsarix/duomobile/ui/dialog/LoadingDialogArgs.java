/*
 * Holds the payload argument of the multi-state loading dialog and reads it back from a navigation
 * Bundle, throwing an exception rather than yielding a missing or null payload. Equality, hashing
 * and the text form all follow that single payload.
 */
package com.welsarix.duomobile.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class LoadingDialogArgs implements NavArgs {
    @NonNull
    public final MultiStateLoadingDialogFragment.Payload payload;

    public LoadingDialogArgs(@NonNull MultiStateLoadingDialogFragment.Payload payload) {
        this.payload = payload;
    }

    @NonNull
    public static final LoadingDialogArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader must be set before get so the bundle can rebuild the app's own
        // parcelled classes.
        bundle.setClassLoader(LoadingDialogArgs.class.getClassLoader());
        if (bundle.containsKey("payload")) {
            // Checked on the declared class, not the stored value; a type that is neither
            // Parcelable nor Serializable ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MultiStateLoadingDialogFragment.Payload.class) || Serializable.class.isAssignableFrom(MultiStateLoadingDialogFragment.Payload.class)) {
                MultiStateLoadingDialogFragment.Payload payload = (MultiStateLoadingDialogFragment.Payload) bundle.get("payload");
                if (payload != null) {
                    return new LoadingDialogArgs(payload);
                }
                throw new IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(MultiStateLoadingDialogFragment.Payload.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingDialogArgs)) {
            return false;
        }
        // Payloads are compared by reference, so two args holding equal but distinct payloads are
        // not equal.
        return this.payload == ((LoadingDialogArgs) obj).payload;
    }

    @Override
    public final int hashCode() {
        return this.payload.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiStateLoadingDialogFragmentArgs(payload=" + this.payload + ")";
    }
}
