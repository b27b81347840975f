/*
 * Describes navigation to a destination with an optional account to scroll to and a flag about
 * prompting for a review. getArguments places both under snake_case keys. equals and hashCode
 * treat a null scrollToAccount as a distinct valid value, so no field here has to be non-null.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActionNavToAccounts implements NavDirections {
    /**
     * May be null; the hashCode below and Intrinsics.areEqual in equals both accept that.
     */
    public final String scrollToAccount;
    public final boolean shouldPromptForReview;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Keys use snake_case here, unlike the camelCase keys of several sibling classes; the
        // reader must use exactly these strings.
        result.putString("scroll_to_account", this.scrollToAccount);
        result.putBoolean("should_prompt_for_review", this.shouldPromptForReview);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionNavToAccounts)) {
            return false;
        }
        ActionNavToAccounts actionNavToAccounts = (ActionNavToAccounts) other;
        // Intrinsics.areEqual makes two null scrollToAccount values equal and null vs non-null
        // unequal.
        return Intrinsics.areEqual(this.scrollToAccount, actionNavToAccounts.scrollToAccount) && this.shouldPromptForReview == actionNavToAccounts.shouldPromptForReview;
    }

    @Override
    public final int getActionId() {
        return R.id.action_nav_to_accounts;
    }

    @Override
    public final int hashCode() {
        String account = this.scrollToAccount;
        // A null account counts as hash 0. Example: scrollToAccount "a" (hash 97) with the flag
        // false gives 97*31 = 3007; null with the flag true gives 1.
        int hashCode = (account == null ? 0 : account.hashCode()) * 31;
        return hashCode + (this.shouldPromptForReview ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ActionNavToAccounts(scrollToAccount=" + this.scrollToAccount + ", shouldPromptForReview=" + this.shouldPromptForReview + ")";
    }

    public ActionNavToAccounts(String scrollToAccount, boolean shouldPromptForReview) {
        this.scrollToAccount = scrollToAccount;
        this.shouldPromptForReview = shouldPromptForReview;
    }
}
