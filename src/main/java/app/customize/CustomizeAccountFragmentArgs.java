/*
 * Navigation arguments for the account customization screen, holding one required, non-null
 * account key. The key travels in a bundle under the name "pkey", and fromBundle reads it back.
 */
package app.customize;

import androidx.navigation.NavArgs;

import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;



public final class CustomizeAccountFragmentArgs implements NavArgs {
    public final String accountKey;

    public CustomizeAccountFragmentArgs(String accountKey) {
        this.accountKey = accountKey;
    }

    public static final CustomizeAccountFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle can unparcel its contents.
        bundle.setClassLoader(CustomizeAccountFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value are rejected separately, each with its
        // own IllegalArgumentException message.
        if (!bundle.containsKey("pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("pkey");
        if (string != null) {
            return new CustomizeAccountFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomizeAccountFragmentArgs)) {
            return false;
        }
        // Equality and the hash code depend only on accountKey, so two instances built from the
        // same key are interchangeable.
        return Intrinsics.areEqual(this.accountKey, ((CustomizeAccountFragmentArgs) obj).accountKey);
    }

    @Override
    public final int hashCode() {
        return this.accountKey.hashCode();
    }

    @Override
    public final String toString() {
        // The text shows the bundle key name rather than the field name, for example
        // CustomizeAccountFragmentArgs(pkey=abc).
        return new StringBuilder("CustomizeAccountFragmentArgs(pkey=").append(this.accountKey).append(")").toString();
    }
}
