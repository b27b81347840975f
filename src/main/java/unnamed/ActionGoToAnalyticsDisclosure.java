/*
 * Packs an account type into the navigation arguments for the action that opens the analytics
 * disclosure. The constructor stores the type, and getArguments writes it under the key
 * "accountType", as a Parcelable or a Serializable depending on which interface the type's class
 * implements. getPosition supplies the action's resource id, and equality, hashing and text all
 * derive from the one stored field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duomobile.R;

import java.io.Serializable;

public final class ActionGoToAnalyticsDisclosure implements ArgumentsProvider {

    public final OtpAccount$AccountType accountType;

    public ActionGoToAnalyticsDisclosure(final OtpAccount$AccountType accountType) {
        // getClass() is called only to fail fast with a NullPointerException when a null type is
        // passed.
        accountType.getClass();
        this.accountType = accountType;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The test is made on the declared class, not on the instance, so the same branch is taken
        // on every call; a class with neither interface throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OtpAccount$AccountType.class)) {
            final OtpAccount$AccountType accountType = this.accountType;
            accountType.getClass();
            bundle.putParcelable("accountType", (Parcelable) (Object) accountType);
        } else {
            if (!Serializable.class.isAssignableFrom(OtpAccount$AccountType.class)) {
                throw new UnsupportedOperationException(OtpAccount$AccountType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            final OtpAccount$AccountType accountType2 = this.accountType;
            accountType2.getClass();
            bundle.putSerializable("accountType", (Serializable) accountType2);
        }
        return bundle;
    }

    @Override
    public final int getPosition() {
        return R.id.action_go_to_analytics_disclosure;
    }

    @Override
    public final boolean equals(final Object o) {
        // Account types are compared by reference (==), not with equals.
        return this == o || (o instanceof ActionGoToAnalyticsDisclosure && this.accountType == ((ActionGoToAnalyticsDisclosure) o).accountType);
    }

    @Override
    public final int hashCode() {
        return this.accountType.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGoToAnalyticsDisclosure(accountType=" + this.accountType + ")";
    }
}
