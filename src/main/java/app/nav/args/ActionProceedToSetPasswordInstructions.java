/*
 * Holds an email string and two boolean flags for one navigation action whose id is fixed at
 * construction. getArguments copies all three into a Bundle; equals, hashCode and toString make
 * the object a value over them. The action id itself is not part of equality because it never
 * varies.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActionProceedToSetPasswordInstructions implements NavDirections {
    public final int actionId;
    public final boolean backupAndAccountAlreadyExist;
    /**
     * hashCode calls email.hashCode() directly, so email is expected to be non-null even though
     * equals would handle null.
     */
    public final String email;
    public final boolean didCreateAccount;

    public ActionProceedToSetPasswordInstructions(String email, boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
        this.email = email;
        this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
        this.didCreateAccount = didCreateAccount;
        // Always the same resource id; stored in a field only so getActionId can return it.
        this.actionId = R.id.action_proceed_to_set_password_instructions;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The three keys are camelCase and must match what the destination reads.
        result.putString("email", this.email);
        result.putBoolean("backupAndAccountAlreadyExist", this.backupAndAccountAlreadyExist);
        result.putBoolean("didCreateAccount", this.didCreateAccount);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionProceedToSetPasswordInstructions)) {
            return false;
        }
        ActionProceedToSetPasswordInstructions actionProceedToSetPasswordInstructions = (ActionProceedToSetPasswordInstructions) other;
        // Email is compared with Intrinsics.areEqual, the flags with ==.
        return Intrinsics.areEqual(this.email, actionProceedToSetPasswordInstructions.email) && this.backupAndAccountAlreadyExist == actionProceedToSetPasswordInstructions.backupAndAccountAlreadyExist && this.didCreateAccount == actionProceedToSetPasswordInstructions.didCreateAccount;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // Folds email, then backupAndAccountAlreadyExist, then didCreateAccount, each boolean
        // counting as 0 or 1. Example: email "a" (hash 97) with both flags true gives (97*31 +
        // 1)*31 + 1 = 3008*31 + 1 = 93249.
        return (this.didCreateAccount ? 1 : 0) + (((this.backupAndAccountAlreadyExist ? 1 : 0) + (this.email.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionProceedToSetPasswordInstructions(email=");
        sb.append(this.email);
        sb.append(", backupAndAccountAlreadyExist=");
        sb.append(this.backupAndAccountAlreadyExist);
        sb.append(", didCreateAccount=");
        return sb.append(this.didCreateAccount).append(")").toString();
    }
}
