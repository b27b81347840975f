/*
 * Carries the one required account type into the analytics disclosure screen, and rebuilds it from
 * a navigation argument bundle under the key "accountType". Equality and hashing depend only on
 * that type, so two instances for the same type compare equal.
 */
package app.enrollment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.welsarix.duokit.accounts.OtpAccount;

import java.io.Serializable;

public final class AnalyticsDisclosureArgs implements NavArgs {
    public final OtpAccount.AccountType accountType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsDisclosureArgs)) {
            return false;
        }
        AnalyticsDisclosureArgs analyticsDisclosureArgs = (AnalyticsDisclosureArgs) obj;
        // Enum constants are singletons, so comparing references is enough here.
        return this.accountType == analyticsDisclosureArgs.accountType;
    }

    @Override
    public int hashCode() {
        return this.accountType.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsDisclosureFragmentArgs(accountType=" + this.accountType + ")";
    }

    public AnalyticsDisclosureArgs(OtpAccount.AccountType accountType) {
        this.accountType = accountType;
    }

    public static final AnalyticsDisclosureArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so that the bundle can rebuild the stored enum
        // value.
        bundle.setClassLoader(AnalyticsDisclosureArgs.class.getClassLoader());
        if (!bundle.containsKey("accountType")) {
            throw new IllegalArgumentException("Required argument \"accountType\" is missing and does not have an android:defaultValue");
        }
        // An enum is always Serializable, so this guard passes for AccountType. It only rejects a
        // type that is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(OtpAccount.AccountType.class)
                && !Serializable.class.isAssignableFrom(OtpAccount.AccountType.class)) {
            throw new UnsupportedOperationException(OtpAccount.AccountType.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        OtpAccount.AccountType accountType = (OtpAccount.AccountType) bundle.get("accountType");
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // above.
        if (accountType == null) {
            throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
        }
        return new AnalyticsDisclosureArgs(accountType);
    }
}
