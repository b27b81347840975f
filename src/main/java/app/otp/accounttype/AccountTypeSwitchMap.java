/*
 * Builds a lookup from each OtpAccount.AccountType ordinal to a case number from 1 to 4, so code
 * can switch on the type by those numbers.
 */
package app.otp.accounttype;

import com.welsarix.duokit.accounts.OtpAccount;

// Maps each account type to the case index used when switching on it.
public abstract class AccountTypeSwitchMap {
    public static final int[] $SwitchMap$com$welsarix$duokit$accounts$OtpAccount$AccountType;

    static {
        // Sized by the current enum, so any type without an entry keeps 0.
        int[] is = new int[OtpAccount.AccountType.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves its slot at
        // 0 instead of failing class initialisation.
        try {
            is[OtpAccount.AccountType.DUO_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpAccount.AccountType.MAC_OFFLINE_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpAccount.AccountType.THIRD_PARTY_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welsarix$duokit$accounts$OtpAccount$AccountType = is;
    }
}
