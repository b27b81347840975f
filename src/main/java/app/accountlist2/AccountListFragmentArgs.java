/*
 * Holds the two navigation arguments of the account list screen and rebuilds them from a Bundle,
 * with value equality so two argument sets match when both fields match.
 */
package app.accountlist2;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;



public final class AccountListFragmentArgs implements NavArgs {
    // Account that the account list should scroll to.
    public final String scrollToAccount;

    // Flag that should be set if the AccountListFragment should prompt for review.
    public final boolean shouldPromptForReview;

    /**
     * The arguments are the account to scroll to, which may be null, and the review prompt flag.
     */
    public AccountListFragmentArgs(String str, boolean z) {
        this.scrollToAccount = str;
        this.shouldPromptForReview = z;
    }

    public static final AccountListFragmentArgs fromBundle(Bundle bundle) {
        String pkey;
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(AccountListFragmentArgs.class.getClassLoader());
        // A missing key yields null for the account and false for the flag, so an empty Bundle
        // gives (null, false).
        if (bundle.containsKey("scroll_to_account")) {
            pkey = bundle.getString("scroll_to_account");
        } else {
            pkey = null;
        }
        boolean shouldPromptForReview;
        if (bundle.containsKey("should_prompt_for_review")) {
            shouldPromptForReview = bundle.getBoolean("should_prompt_for_review");
        } else {
            shouldPromptForReview = false;
        }

        AccountListFragmentArgs accountListFragmentArgs = new AccountListFragmentArgs(pkey, shouldPromptForReview);
        return accountListFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountListFragmentArgs)) {
            return false;
        }
        AccountListFragmentArgs accountListFragmentArgs = (AccountListFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.scrollToAccount, accountListFragmentArgs.scrollToAccount)) {
            return false;
        }
        return this.shouldPromptForReview == accountListFragmentArgs.shouldPromptForReview;
    }


    public String toString() {
        return "AccountListFragmentArgs(scrollToAccount=" + this.scrollToAccount + ", shouldPromptForReview="
                + this.shouldPromptForReview + ")";
    }

    /**
     * A null account hashes as 0, so (null, true) gives 0 * 31 + 1 = 1; equal arguments always
     * hash alike.
     */
    public int hashCode() {
        return (this.scrollToAccount == null ? 0 : this.scrollToAccount.hashCode()) * 31
                + (this.shouldPromptForReview ? 1 : 0);
    }
}
