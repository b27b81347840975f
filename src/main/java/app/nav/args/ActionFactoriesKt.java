/*
 * Static factories that build navigation requests without the caller spelling out every argument.
 * One supplies a fixed set of string and drawable resources. The others take an int mask in which
 * each set bit replaces the matching argument with a default (null or false) before the request
 * object is constructed.
 */
package app.nav.args;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;

public abstract class ActionFactoriesKt {
    /**
     * Only screenName and accountType come from the caller; the title, description, illustration
     * and button resources are always the same four ids.
     */
    public static Action3pHowItWorks showThirdPartyHowItWorksAction(String screenName, OtpAccount.AccountType accountType) {
        return new Action3pHowItWorks(screenName, accountType, R.string.third_party_enrollment_how_it_works_title, R.string.third_party_enrollment_how_it_works_description, R.drawable.ill_passcode, R.string.third_party_enrollment_how_it_works_button);
    }

    public static ActionNavToAccounts actionNavToAccounts(String scrollToAccount, int mask) {
        // Bit 0x1 set discards scrollToAccount in favour of null; shouldPromptForReview is always
        // false from this factory.
        String account = (mask & 1) != 0 ? null : scrollToAccount;
        return new ActionNavToAccounts(account, false);
    }

    public static ActionTo3prSetPassword actionTo3prSetPassword(boolean flag, int mask) {
        // Bit 0x1 set forces the flag to false; the two other constructor arguments are always
        // false.
        boolean resolvedFlag = (mask & 1) != 0 ? false : flag;
        return new ActionTo3prSetPassword(resolvedFlag, false, false);
    }

    public static StartInstantRestore startInstantRestore(boolean startedFromAccountCard, String pkey, boolean isAdmin, boolean shouldPromptToSetUp3pr, boolean didCreateAccount, int mask) {
        boolean fromAccountCard = (mask & 2) != 0 ? false : startedFromAccountCard;
        String resolvedPkey = (mask & 4) != 0 ? null : pkey;
        boolean admin = (mask & 8) != 0 ? false : isAdmin;
        boolean promptToSetUp3pr = (mask & 0x10) != 0 ? false : shouldPromptToSetUp3pr;
        boolean createdAccount = (mask & 0x20) != 0 ? false : didCreateAccount;
        // Bit 0x1 does not mask an argument; it becomes continueWith3prIfAvailable itself. Bits
        // 0x2 to 0x20 reset the other five arguments in order. Example: mask 0x05 gives
        // continueWith3prIfAvailable true, pkey null, and the remaining four taken from the
        // arguments.
        return new StartInstantRestore((mask & 1) != 0, fromAccountCard, resolvedPkey, admin, promptToSetUp3pr, createdAccount);
    }
}
