/*
 * Holds three boolean flags for one fixed navigation action and writes them into a Bundle. equals,
 * hashCode and toString treat the three flags as the object's whole value.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

public final class Start3pr implements NavDirections {
    public final boolean didCreateAccount;
    /**
     * Written under the snake_case key duo_restore_success, while the other two flags use
     * camelCase keys.
     */
    public final boolean duoRestoreSuccess;
    public final boolean shouldPromptToSetUp3pr;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Mixed key styles: the destination must read exactly these three spellings.
        result.putBoolean("duo_restore_success", this.duoRestoreSuccess);
        result.putBoolean("shouldPromptToSetUp3pr", this.shouldPromptToSetUp3pr);
        result.putBoolean("didCreateAccount", this.didCreateAccount);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Start3pr)) {
            return false;
        }
        Start3pr start3pr = (Start3pr) obj;
        // All three flags must match for equality.
        return this.duoRestoreSuccess == start3pr.duoRestoreSuccess && this.shouldPromptToSetUp3pr == start3pr.shouldPromptToSetUp3pr && this.didCreateAccount == start3pr.didCreateAccount;
    }

    @Override
    public final int getActionId() {
        return R.id.start_3pr;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order, each as 0 or 1. Example: true, false, true gives
        // (31 + 0)*31 + 1 = 962; the largest possible value is (31 + 1)*31 + 1 = 993.
        int result = (this.duoRestoreSuccess ? 1 : 0) * 31;
        result = (result + (this.shouldPromptToSetUp3pr ? 1 : 0)) * 31;
        return result + (this.didCreateAccount ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Start3pr(duoRestoreSuccess=");
        sb.append(this.duoRestoreSuccess);
        sb.append(", shouldPromptToSetUp3pr=");
        sb.append(this.shouldPromptToSetUp3pr);
        sb.append(", didCreateAccount=");
        return sb.append(this.didCreateAccount).append(")").toString();
    }

    public Start3pr(boolean duoRestoreSuccess, boolean shouldPromptToSetUp3pr, boolean didCreateAccount) {
        this.duoRestoreSuccess = duoRestoreSuccess;
        this.shouldPromptToSetUp3pr = shouldPromptToSetUp3pr;
        this.didCreateAccount = didCreateAccount;
    }
}
