/*
 * Navigation arguments for the screen that names a new account: its key, whether it is the first
 * account of its type, and the account type. fromBundle is the checked path: all three values are
 * required, and a missing key or a stored null raises an IllegalArgumentException naming the
 * argument. equals, hashCode and toString all cover the same three fields, so two argument sets
 * with equal values compare and hash alike.
 */
package app.addaccount.scan;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.accounts.OtpAccount;

import java.io.Serializable;

public final class AddAccountNameToGetCodeFragmentArgs implements NavArgs {
    public final String pkey;
    public final boolean isCreatingFirstAccountOfType;
    public final OtpAccount.AccountType accountType;

    /**
     * Stores the values as given with no null checks; only fromBundle enforces that pkey and
     * accountType are present and non-null.
     */
    public AddAccountNameToGetCodeFragmentArgs(String pkey, boolean isCreatingFirstAccountOfType, OtpAccount.AccountType accountType) {
        this.pkey = pkey;
        this.isCreatingFirstAccountOfType = isCreatingFirstAccountOfType;
        this.accountType = accountType;
    }

    public static final AddAccountNameToGetCodeFragmentArgs fromBundle(Bundle bundle) {
        String pkey;
        // The class loader is set before any read, so the serialized AccountType value can be
        // resolved when bundle.get unpacks it.
        bundle.setClassLoader(AddAccountNameToGetCodeFragmentArgs.class.getClassLoader());
        // A missing key and a key stored with a null value fail with different messages, which
        // tells the two cases apart in a crash report.
        if (bundle.containsKey("pkey")) {
            pkey = bundle.getString("pkey");
            if (pkey == null) {
                throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        boolean isCreatingFirstAccountOfType;
        // Presence is checked first because getBoolean would silently return false for an absent
        // key, hiding a missing required argument.
        if (bundle.containsKey("isCreatingFirstAccountOfType")) {
            isCreatingFirstAccountOfType = bundle.getBoolean("isCreatingFirstAccountOfType");
        } else {
            throw new IllegalArgumentException("Required argument \"isCreatingFirstAccountOfType\" is missing and does not have an android:defaultValue");
        }
        OtpAccount.AccountType accountType;
        if (!bundle.containsKey("accountType")) {
            throw new IllegalArgumentException("Required argument \"accountType\" is missing and does not have an android:defaultValue");
        }
        // OtpAccount.AccountType is an enum and therefore Serializable, so the cast path is taken.
        if (Parcelable.class.isAssignableFrom(OtpAccount.AccountType.class) || Serializable.class.isAssignableFrom(OtpAccount.AccountType.class)) {
            accountType = (OtpAccount.AccountType) bundle.get("accountType");
            // The key can exist with a null value, so the cast result is checked separately from
            // the presence test.
            if (accountType == null) {
                throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(OtpAccount.AccountType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return new AddAccountNameToGetCodeFragmentArgs(pkey, isCreatingFirstAccountOfType, accountType);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddAccountNameToGetCodeFragmentArgs)) {
            return false;
        }
        AddAccountNameToGetCodeFragmentArgs that = (AddAccountNameToGetCodeFragmentArgs) object;
        String ownPkey = this.pkey;
        String otherPkey = that.pkey;
        // Null-safe comparison: two null keys count as equal, a null and a non-null key do not.
        if (ownPkey != null) {
            if (!ownPkey.equals(otherPkey)) {
                return false;
            }
        } else if (otherPkey != null) {
            return false;
        }
        if (this.isCreatingFirstAccountOfType != that.isCreatingFirstAccountOfType) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough.
        if (this.accountType != that.accountType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over the same fields as equals; for a key hash h, flag
        // true and type hash t the result is (h*31+1)*31+t, with int overflow wrapping silently.
        int result = this.pkey.hashCode();
        return ((((result * 31) + (this.isCreatingFirstAccountOfType ? 1 : 0)) * 31) + this.accountType.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("AddAccountNameToGetCodeFragmentArgs(pkey=").append(this.pkey)
                .append(", isCreatingFirstAccountOfType=").append(this.isCreatingFirstAccountOfType)
                .append(", accountType=").append(this.accountType)
                .append(")").toString();
    }
}
