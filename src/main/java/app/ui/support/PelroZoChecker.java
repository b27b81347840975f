/*
 * Answers whether restorable accounts exist by checking the backup settings first and only then
 * querying the accounts repository. hasAccountsToRestore returns on the first failing condition or
 * the first qualifying account, so the repository is not touched when backup and restore is off or
 * OTP secrets are on.
 */
package app.ui.support;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import pelrozo.BackupSettings;
import accounts.ThirdPartyAccount;
import app.account.store.AccountsRepository;

/**
 * Checks whether a restore is pending: backup and restore is enabled, OTP secrets are not,
 * there is no generic account, and some third-party account has an OTP generator.
 */
public final class PelroZoChecker {
    public final BackupSettings restoreSettings;
    public final AccountsRepository accountsRepository;

    public PelroZoChecker(BackupSettings restoreSettings, AccountsRepository accountsRepository) {
        Intrinsics.checkNotNullParameter(restoreSettings, "restoreSettings");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        this.restoreSettings = restoreSettings;
        this.accountsRepository = accountsRepository;
    }

    public final boolean hasAccountsToRestore() {
        BackupSettings backupSettings = this.restoreSettings;
        boolean backupEnabled = backupSettings.isBackupAndRestoreEnabled();
        if (backupEnabled) {
            boolean otpSecretEnabled = backupSettings.isOtpSecretEnabled();
            if (!otpSecretEnabled) {
                AccountsRepository accountsRepository = this.accountsRepository;
                boolean hasGenericAccount = ((AccountsRepository) accountsRepository).hasGenericAccount();
                if (!hasGenericAccount) {
                    Iterable accounts = (Iterable) ((AccountsRepository) accountsRepository).getAccounts();
                    // An empty collection skips the loop; other iterables are always walked, and
                    // an empty one simply falls through to false.
                    if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
                        Iterator iterator = accounts.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // Accounts of other types are skipped, and one third-party account
                            // with an OTP generator is enough. Example: a list holding a plain
                            // account and then a third-party account whose hasNoOtpGenerator is
                            // false returns true at the second item.
                            if ((next instanceof ThirdPartyAccount) && !((ThirdPartyAccount) next).hasNoOtpGenerator()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
