/*
 * Maps each OtpAccount.AccountType ordinal to a case number from 1 to 4 so that a switch can
 * branch on an int. Types not listed keep 0. Each write catches NoSuchFieldError, so a constant
 * missing at runtime leaves its slot at 0 and class initialization still succeeds.
 */
package unnamed;

import com.welsarix.duokit.accounts.OtpAccount;

public abstract class OtpAccountTypeSwitchMap {
    public static final int[] $SwitchMap$com$welsarix$duokit$accounts$OtpAccount$AccountType;

    static {
        // One slot per enum constant, indexed by ordinal, so every constant present at runtime has
        // a slot.
        int[] nArray = new int[OtpAccount.AccountType.values().length];
        try {
            nArray[OtpAccount.AccountType.DUO_ACCOUNT.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[OtpAccount.AccountType.THIRD_PARTY_ACCOUNT.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[OtpAccount.AccountType.MAC_OFFLINE_ACCOUNT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // The table is published only after every slot it covers is written.
        $SwitchMap$com$welsarix$duokit$accounts$OtpAccount$AccountType = nArray;
    }
}
