/*
 * Holds three flags for the action into the password setup screen: whether this is the enrollment
 * flow, whether a backup and an account already exist, and whether an account was just created.
 * getArguments puts each flag into a new Bundle under its field name. equals, hashCode and
 * toString use all three flags in that same order.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

public final /* data */ class ActionTo3prSetPassword implements NavDirections {
    public final boolean isEnrollmentFlow;
    public final boolean backupAndAccountAlreadyExist;
    public final boolean didCreateAccount;

    public ActionTo3prSetPassword(boolean isEnrollmentFlow, boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
        this.isEnrollmentFlow = isEnrollmentFlow;
        this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
        this.didCreateAccount = didCreateAccount;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnrollmentFlow", this.isEnrollmentFlow);
        bundle.putBoolean("backupAndAccountAlreadyExist", this.backupAndAccountAlreadyExist);
        bundle.putBoolean("didCreateAccount", this.didCreateAccount);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_3pr_set_password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionTo3prSetPassword)) {
            return false;
        }
        ActionTo3prSetPassword actionTo3prSetPassword = (ActionTo3prSetPassword) other;
        return this.isEnrollmentFlow == actionTo3prSetPassword.isEnrollmentFlow && this.backupAndAccountAlreadyExist == actionTo3prSetPassword.backupAndAccountAlreadyExist && this.didCreateAccount == actionTo3prSetPassword.didCreateAccount;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1 for true and 0 for false, and the extra branches leave those values
        // unchanged. The result is (enrollment*31+alreadyExist)*31+created, so flags true, false,
        // true give (31+0)*31+1 = 962, and all false gives 0.
        boolean enrollmentFlow = this.isEnrollmentFlow;
        // lastHash stands for a true didCreateAccount and is reset to 0 below when that flag is
        // false.
        int lastHash = 1;
        int enrollmentHash = enrollmentFlow ? 1 : 0;
        if (enrollmentHash != 0) {
            enrollmentHash = 1;
        }
        int hash = enrollmentHash * 31;
        boolean alreadyExist = this.backupAndAccountAlreadyExist;
        int alreadyExistHash = alreadyExist ? 1 : 0;
        if (alreadyExistHash != 0) {
            alreadyExistHash = 1;
        }
        int combined = (hash + alreadyExistHash) * 31;
        boolean createdAccount = this.didCreateAccount;
        if (!createdAccount) {
            lastHash = createdAccount ? 1 : 0;
        }
        return combined + lastHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionTo3prSetPassword(isEnrollmentFlow=");
        sb.append(this.isEnrollmentFlow);
        sb.append(", backupAndAccountAlreadyExist=");
        sb.append(this.backupAndAccountAlreadyExist);
        sb.append(", didCreateAccount=");
        return sb.append(this.didCreateAccount).append(")").toString();
    }
}
