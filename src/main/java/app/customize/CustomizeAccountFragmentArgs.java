package app.customize;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;

import kotlinintrinsics.Intrinsics;

import navigation.NavArgs;

import strings.JsonValues;

/**
 * Navigation arguments. Equality and hashing use only the account key.
 */
public final class CustomizeAccountFragmentArgs implements NavArgs {
    public final String accountKey;

    public CustomizeAccountFragmentArgs(String accountKey) {
        this.accountKey = accountKey;
    }

    public static final CustomizeAccountFragmentArgs fromBundle(Bundle bundle) {
        // A missing pkey and a null pkey each raise their own IllegalArgumentException; no default
        // is substituted.
        if (!k2_2.z(bundle, "bundle", CustomizeAccountFragmentArgs.class, "pkey")) {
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
        return Intrinsics.areEqual(this.accountKey, ((CustomizeAccountFragmentArgs) obj).accountKey);
    }

    @Override
    public final int hashCode() {
        return this.accountKey.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as CustomizeAccountFragmentArgs(pkey=...) with the key itself.
        return JsonValues.appendToString(new StringBuilder("CustomizeAccountFragmentArgs(pkey="), this.accountKey, ")");
    }
}
