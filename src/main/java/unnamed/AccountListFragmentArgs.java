/*
 * Holds the two navigation arguments for the account list screen and rebuilds them from a Bundle,
 * with value-based equality, hashing and a readable string form.
 */
package unnamed;

import android.os.Bundle;

public final class AccountListFragmentArgs implements androidx.navigation.NavArgs {

    public final String scrollToAccount;
    public final boolean shouldPromptForReview;

    public AccountListFragmentArgs(String scrollToAccount, boolean shouldPromptForReview) {
        this.scrollToAccount = scrollToAccount;
        this.shouldPromptForReview = shouldPromptForReview;
    }

    public static final AccountListFragmentArgs fromBundle(Bundle bundle) {

        // The loader is set before any value is read, so values are unparcelled with this class's
        // loader.
        bundle.setClassLoader(AccountListFragmentArgs.class.getClassLoader());
        // A missing key gives null, so callers must cope with no account to scroll to.
        String scrollToAccount = bundle.containsKey("scroll_to_account") ?
                bundle.getString("scroll_to_account") : null;

        // A missing key defaults to false.
        boolean shouldPromptForReview = bundle.containsKey("should_prompt_for_review") ?
                bundle.getBoolean("should_prompt_for_review") : false;

        return new AccountListFragmentArgs(scrollToAccount, shouldPromptForReview);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AccountListFragmentArgs)) return false;

        AccountListFragmentArgs other = (AccountListFragmentArgs) obj;
        // areEqual is null-safe and treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scrollToAccount, other.scrollToAccount)) return false;

        return this.shouldPromptForReview == other.shouldPromptForReview;
    }

    @Override
    public final int hashCode() {
        // A null account hashes to 0 and is combined as 31 times h plus the boolean hash; for
        // example, null and true give 0 * 31 + 1231 = 1231.
        int result = scrollToAccount == null ? 0 : scrollToAccount.hashCode();
        result = result * 31 + Boolean.hashCode(shouldPromptForReview);
        return result;
    }

    @Override
    public final String toString() {
        return "AccountListFragmentArgs(" +
                "scrollToAccount=" + scrollToAccount +
                ", shouldPromptForReview=" + shouldPromptForReview +
                ")";
    }
}
