/*
 * Describes one navigation step's arguments: the destination id it reports, and a Bundle carrying
 * pkey, a fixed isCreatingFirstAccountOfType flag of true, and the account type. equals compares
 * pkey and accountType, while hashCode and toString also fold in the constant flag, matching what
 * getArguments writes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duomobile.R;

import java.io.Serializable;

public final class ActionToAccountNameInstructions implements ArgumentsProvider {
    public final String pkey;
    public final OtpAccount$AccountType accountType;

    public ActionToAccountNameInstructions(String pkey, OtpAccount$AccountType accountType) {
        // Dereferences pkey so that a null key throws at construction instead of later in
        // getArguments or hashCode.
        pkey.getClass();
        this.pkey = pkey;
        this.accountType = accountType;
    }

    @Override
    public final int getPosition() {
        return R.id.action_to_account_name_instructions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionToAccountNameInstructions) {
                ActionToAccountNameInstructions other = (ActionToAccountNameInstructions) o;
                if (EntryMatcher.areEqual(pkey, other.pkey) && accountType == other.accountType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("pkey", pkey);
        bundle.putBoolean("isCreatingFirstAccountOfType", true);
        // This type check picks the Bundle method. Parcelable wins if the type implements it,
        // Serializable is used next, and a type with neither reaches Errors.fail.
        boolean assignableFrom = Parcelable.class.isAssignableFrom(OtpAccount$AccountType.class);
        OtpAccount$AccountType accountType = this.accountType;
        if (assignableFrom) {
            bundle.putParcelable("accountType", (Parcelable) (Object) accountType);
            return bundle;
        }
        if (Serializable.class.isAssignableFrom(OtpAccount$AccountType.class)) {
            bundle.putSerializable("accountType", accountType);
            return bundle;
        }
        Errors.fail(OtpAccount$AccountType.class.getName()
                .concat(" must implement Parcelable or Serializable or must be an Enum."));
        return null;
    }

    @Override
    public final int hashCode() {
        // Starts from pkey's hash, adds 1231 from Boolean.hashCode(true) and multiplies by 31
        // twice. A pkey hashing to 0 gives (0 * 31 + 1231) * 31 = 38161 before accountType's hash
        // is added.
        int h = ((pkey.hashCode() * 31 + Boolean.hashCode(true)) * 31);
        return accountType.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "ActionToAccountNameInstructions(pkey=" + pkey + ", isCreatingFirstAccountOfType=true, accountType=" + accountType
                + ")";
    }
}
