/*
 * Builds a lookup table from each AccountType ordinal to a small case number (DUO_ACCOUNT 1,
 * THIRD_PARTY_ACCOUNT 2, MAC_OFFLINE_ACCOUNT 3, WIN_OFFLINE_ACCOUNT 4), for use by switch
 * statements over the enum. Each assignment has its own NoSuchFieldError catch, so if a constant
 * is absent at run time the table is still built and that slot keeps 0.
 */
package app.addaccount.scan;

import com.welsarix.duokit.accounts.OtpAccount;

public abstract class AccountTypeSwitchMap {
        public static final int[] $SwitchMap$com$welsarix$duokit$accounts$OtpAccount$AccountType;

        static {
            // Sized by the live enum, so every ordinal has a slot even if constants are added, and
            // any unlisted constant maps to 0.
            int[] accountTypeMapping = new int[OtpAccount.AccountType.values().length];
            try {
                accountTypeMapping[OtpAccount.AccountType.DUO_ACCOUNT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                accountTypeMapping[OtpAccount.AccountType.THIRD_PARTY_ACCOUNT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                accountTypeMapping[OtpAccount.AccountType.MAC_OFFLINE_ACCOUNT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                accountTypeMapping[OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$welsarix$duokit$accounts$OtpAccount$AccountType = accountTypeMapping;
        }
}
