/*
 * Navigation directions for the account-list action. It carries one boolean and hands it to the
 * navigation library under the bundle key should_prompt_for_review. It has value semantics, so two
 * instances with the same flag compare equal.
 */
package restore;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import androidx.navigation.NavDirections;

public final class ActionAccountList implements NavDirections {
    public final boolean shouldPromptForReview;

    public ActionAccountList(boolean z) {
        this.shouldPromptForReview = z;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_prompt_for_review", this.shouldPromptForReview);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActionAccountList)) {
                return false;
            }
            ActionAccountList actionAccountList = (ActionAccountList) obj;
            return this.shouldPromptForReview == actionAccountList.shouldPromptForReview;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_account_list;
    }

    /**
     * Returns 1 for true and 0 for false, which matches equals because the flag is the only field
     * it compares.
     */
    @Override
    public final int hashCode() {
        boolean z = this.shouldPromptForReview;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionAccountList(shouldPromptForReview=" + this.shouldPromptForReview + ")";
    }
}
