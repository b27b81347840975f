/*
 * Holds the three boolean navigation arguments of the third-party enter-password screen, read from
 * a Bundle by fromBundle, with value equality, a matching hash code and a readable string form.
 */
package app.restore.thirdparty;

import android.os.Bundle;

import androidx.navigation.NavArgs;


public final class ThirdPartyEnterPasswordFragmentArgs implements NavArgs {
    public final boolean didCreateAccount;
    public final boolean duoRestoreSuccess;
    public final boolean shouldPromptToSetUp3pr;

    /**
     * Parameters come in the order duoRestoreSuccess, shouldPromptToSetUp3pr, didCreateAccount,
     * which differs from the field declaration order, so positional callers must follow this
     * order.
     */
    public ThirdPartyEnterPasswordFragmentArgs(boolean duoRestoreSuccess, boolean shouldPromptToSetUp3pr, boolean didCreateAccount) {
        this.duoRestoreSuccess = duoRestoreSuccess;
        this.shouldPromptToSetUp3pr = shouldPromptToSetUp3pr;
        this.didCreateAccount = didCreateAccount;
    }

    public static final ThirdPartyEnterPasswordFragmentArgs fromBundle(Bundle bundle) {
        // duo_restore_success defaults to true when the key is absent, while the other two
        // flags default to false when their key is absent. The three keys are spelled in different
        // styles and must match whatever builds the bundle.
        bundle.setClassLoader(ThirdPartyEnterPasswordFragmentArgs.class.getClassLoader());
        // containsKey is needed because Bundle.getBoolean returns false for an absent key, which
        // would lose the true default.
        boolean duoRestoreSuccess = bundle.containsKey("duo_restore_success")
                ? bundle.getBoolean("duo_restore_success") : true;
        boolean shouldPromptToSetUp3pr = bundle.containsKey("shouldPromptToSetUp3pr") ? bundle.getBoolean("shouldPromptToSetUp3pr") : false;
        boolean didCreateAccount = bundle.containsKey("didCreateAccount") ? bundle.getBoolean("didCreateAccount") : false;
        return new ThirdPartyEnterPasswordFragmentArgs(duoRestoreSuccess, shouldPromptToSetUp3pr, didCreateAccount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThirdPartyEnterPasswordFragmentArgs)) {
            return false;
        }
        ThirdPartyEnterPasswordFragmentArgs thirdPartyEnterPasswordFragmentArgs = (ThirdPartyEnterPasswordFragmentArgs) obj;
        // Two instances are equal only when all three flags match, which keeps equals consistent
        // with hashCode.
        if (this.duoRestoreSuccess != thirdPartyEnterPasswordFragmentArgs.duoRestoreSuccess || this.shouldPromptToSetUp3pr != thirdPartyEnterPasswordFragmentArgs.shouldPromptToSetUp3pr || this.didCreateAccount != thirdPartyEnterPasswordFragmentArgs.didCreateAccount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in as 0 or 1 with multiplier 31: all true gives (1*31 + 1)*31 + 1 = 993,
        // only duoRestoreSuccess true gives 961, and all false gives 0.
        int result = (this.duoRestoreSuccess ? 1 : 0) * 31;
        result = (result + (this.shouldPromptToSetUp3pr ? 1 : 0)) * 31;
        return result + (this.didCreateAccount ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThirdPartyEnterPasswordFragmentArgs(duoRestoreSuccess=");
        sb.append(this.duoRestoreSuccess);
        sb.append(", shouldPromptToSetUp3pr=");
        sb.append(this.shouldPromptToSetUp3pr);
        sb.append(", didCreateAccount=");
        return sb.append(this.didCreateAccount).append(")").toString();
    }
}
