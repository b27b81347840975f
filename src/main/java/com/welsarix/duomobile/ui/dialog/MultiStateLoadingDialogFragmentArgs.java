/*
 * Carries the dialog's one required argument, a non-null Payload, read from a navigation Bundle
 * under the key "payload". fromBundle rejects three cases in turn: a missing key, a Payload type
 * that is neither Parcelable nor Serializable, and a null stored value.
 */
package com.welsarix.duomobile.ui.dialog;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;


import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment.Payload;


import java.io.Serializable;

public final class MultiStateLoadingDialogFragmentArgs implements NavArgs
{
    public final Payload payload;

    public MultiStateLoadingDialogFragmentArgs(final Payload payload)
    {
        this.payload = payload;
    }

    public static MultiStateLoadingDialogFragmentArgs fromBundle(final Bundle bundle)
    {
        // Setting the class loader lets the bundle load the app's own Payload class when the value
        // is read.
        bundle.setClassLoader(MultiStateLoadingDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("payload"))
        {
            throw new IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue");
        }
        // This check runs at read time, before the cast, because Bundle.get returns an untyped
        // Object; Payload is fixed at compile time, so the result is the same on every call.
        if (!Parcelable.class.isAssignableFrom(Payload.class) && !Serializable.class.isAssignableFrom(Payload.class)) {
            throw new UnsupportedOperationException(Payload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Payload payload = (Payload)bundle.get("payload");
        if (payload == null) {
            throw new IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.");
        }

        return new MultiStateLoadingDialogFragmentArgs(payload);
    }

    @Override
    public String toString()
    {
        return "MultiStateLoadingDialogFragmentArgs(payload=" + this.payload + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MultiStateLoadingDialogFragmentArgs)) return false;
        MultiStateLoadingDialogFragmentArgs rhs = (MultiStateLoadingDialogFragmentArgs) other;
        // areEqual compares the two payloads with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.payload, rhs.payload);
    }

    @Override
    public int hashCode() {
        return this.payload.hashCode();
    }
}
