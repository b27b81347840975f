/*
 * Navigation action that targets the accounts destination and gives it a bundle holding the
 * account to scroll to. Review prompting is fixed to off, so only scrollToAccount varies between
 * instances, and equals compares only that field.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;

public final class ActionNavToAccounts implements ArgumentsProvider {
    public final String scrollToAccount;

    public ActionNavToAccounts(String scrollToAccount) {
        this.scrollToAccount = scrollToAccount;
    }

    @Override
    public int getPosition() {
        return R.id.action_nav_to_accounts;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("scroll_to_account", scrollToAccount);
        // The flag is a constant rather than a field, so equals ignores it while hashCode and
        // toString still include the fixed false.
        bundle.putBoolean("should_prompt_for_review", false);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionNavToAccounts)) return false;
        ActionNavToAccounts that = (ActionNavToAccounts) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(scrollToAccount, that.scrollToAccount);
    }

    @Override
    public int hashCode() {
        int result = scrollToAccount == null ? 0 : scrollToAccount.hashCode();
        // Adds the constant flag as a second component; for example, a null account gives 31 * 0 +
        // Boolean.hashCode(false) = 1237.
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public String toString() {
        return "ActionNavToAccounts(scrollToAccount=" + scrollToAccount + ", shouldPromptForReview=false)";
    }
}
