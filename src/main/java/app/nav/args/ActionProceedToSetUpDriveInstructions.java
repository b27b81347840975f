/*
 * Wraps a single boolean as the only argument of one fixed navigation action, with value equality
 * on that boolean.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

public final class ActionProceedToSetUpDriveInstructions implements NavDirections {
    public final boolean didCreateAccount;

    public ActionProceedToSetUpDriveInstructions(boolean didCreateAccount) {
        this.didCreateAccount = didCreateAccount;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Only one key is written; it is camelCase, as in the password-instructions class.
        result.putBoolean("didCreateAccount", this.didCreateAccount);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal when the other object is the same class and carries the same flag.
        return (other instanceof ActionProceedToSetUpDriveInstructions) && this.didCreateAccount == ((ActionProceedToSetUpDriveInstructions) other).didCreateAccount;
    }

    @Override
    public final int getActionId() {
        return R.id.action_proceed_to_set_up_drive_instructions;
    }

    @Override
    public final int hashCode() {
        // Only two hashes are possible: 1 for true and 0 for false.
        return this.didCreateAccount ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionProceedToSetUpDriveInstructions(didCreateAccount=" + this.didCreateAccount + ")";
    }
}
