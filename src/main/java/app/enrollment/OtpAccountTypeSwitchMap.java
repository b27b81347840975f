/*
 * Builds a lookup table once, at class load, indexed by account type ordinal, that gives
 * DUO_ACCOUNT 1, THIRD_PARTY_ACCOUNT 2, WIN_OFFLINE_ACCOUNT 3 and MAC_OFFLINE_ACCOUNT 4. The array
 * is sized to all current enum values, so any type not named here keeps 0.
 */
package app.enrollment;

import com.welsarix.duokit.accounts.OtpAccount;

// Maps account type ordinals to switch case indexes
public abstract class OtpAccountTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OtpAccount.AccountType.values().length];
        // Each assignment has its own catch. A constant absent at runtime leaves only its slot at
        // 0 instead of failing class initialization.
        try {
            mapping[OtpAccount.AccountType.DUO_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OtpAccount.AccountType.THIRD_PARTY_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OtpAccount.AccountType.MAC_OFFLINE_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
