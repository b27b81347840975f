/*
 * Derives backup-related facts from the accounts, the device, Bluetooth, connectivity checks and
 * the auto-restore policy, and writes each one under a BackupStateKey into a BackupStateStore.
 * refreshAllStates is the full pass: it empties the store's entries and then calls every update
 * method in a fixed order. Each update method reads accounts afresh through accountStore cast to
 * AccountRepository2, so a source of any other type fails with ClassCastException. The update
 * methods are public, and each rewrites only its own keys. The constructor launches two
 * InquiryInitializer coroutines that are each handed this refresher.
 */
package unnamed;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duokit.model.DeviceInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BackupStateRefresher {

    public final AccountSource accountStore;

    public final com.welsarix.duokit.model.DeviceInfo deviceInfo;

    public final BluetoothPermissionChecker phoneBleStatusProvider;

    public final AutoRestorePolicy autoRestorePolicy;

    public final BackupStateStore backupStateStore;

    public final AppSettings appSettings;

    public final ConnectivityChecker permissionChecker;

    /**
     * Holds BACKUP_AND_RESTORE, OTP_SECRET_BACKUP and BACKUP_DISCONNECTED, set as the
     * constructor's last step.
     */
    public final Set<BackupAccountType> backupAccountTypes;

    public BackupStateRefresher(AccountSource accountStore, BackupStateStore backupStateStore, ConnectivityChecker connectivityChecker, DeviceInfo deviceInfo, BluetoothPermissionChecker phoneBleStatusProvider, AppSettings appSettings, AutoRestorePolicy autoRestorePolicy) {
        ue8 job = b6b.a();
        p02 dispatcher = e92.a;
        // The scope comes from combining the b6b.a() job with e75.a.f through npb.c and wpb.a, and
        // is kept only in this local.
        gn1 coroutineScope = wpb.a(npb.c(job, e75.a.f));
        this.accountStore = accountStore;
        this.backupStateStore = backupStateStore;
        this.permissionChecker = connectivityChecker;
        this.deviceInfo = deviceInfo;
        this.phoneBleStatusProvider = phoneBleStatusProvider;
        this.appSettings = appSettings;
        this.autoRestorePolicy = autoRestorePolicy;
        // Both launches come after the collaborator fields are assigned, since each
        // InquiryInitializer receives this; the two launches differ only by the last constructor
        // argument, 0 or 1.
        gdb.d(coroutineScope, null, null, new InquiryInitializer(this, null, 0), 3);
        gdb.d(coroutineScope, null, null, new InquiryInitializer(this, null, 1), 3);
        this.backupAccountTypes = nx.U(new BackupAccountType[]{BackupAccountType.BACKUP_AND_RESTORE, BackupAccountType.OTP_SECRET_BACKUP, BackupAccountType.BACKUP_DISCONNECTED});
    }

    /**
     * Picks a persona label from the mix of account kinds and stores it under MOBILE_PERSONA in
     * the store's personas map: a DuoAccount plus any other account gives Larry, only DuoAccounts
     * gives Lee, only other accounts gives Terry, and none gives No Accounts.
     */
    public final void updatePersonaName() {
        String iStrings;
        Iterable accounts = (Iterable) ((AccountRepository2) accountStore).accountStore.getAccounts();
        boolean hasDuoAccount = false;
        boolean hasOtherAccount = false;
        // An empty Collection skips both scans and leaves both flags false; any other Iterable is
        // walked once per flag, and each walk stops at its first match.
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            Iterator it = accounts.iterator();
            while (it.hasNext()) {
                if (((Account2) it.next()) instanceof DuoAccount) {
                    hasDuoAccount = true;
                    break;
                }
            }
            Iterator it2 = accounts.iterator();
            while (it2.hasNext()) {
                if (!(((Account2) it2.next()) instanceof DuoAccount)) {
                    hasOtherAccount = true;
                    break;
                }
            }
        }
        // The persona label depends on which kinds of accounts are present
        if (hasDuoAccount && hasOtherAccount) {
            iStrings = "Larry";
        } else if (hasDuoAccount) {
            iStrings = "Lee";
        } else if (hasOtherAccount) {
            iStrings = "Terry";
        } else {
            iStrings = "No Accounts";
        }
        BackupStateStore backupStateStore = this.backupStateStore;
        backupStateStore.getClass();
        ConcurrentHashMap concurrentHashMap = backupStateStore.personas;
        // The put is skipped when wg4.a holds for the current entry and the new label, or when
        // personaValidator rejects the label; refreshAllStates does not clear personas, so in
        // either case the earlier persona stays.
        if (wg4.a(concurrentHashMap.get(PersonaType.MOBILE_PERSONA), iStrings) || !backupStateStore.personaValidator.accepts(iStrings)) {
            return;
        }
        concurrentHashMap.put(PersonaType.MOBILE_PERSONA, iStrings);
    }

    /**
     * Emptying entries first means keys from an earlier pass that are not written again disappear;
     * updateBackupEnablementState runs last and asks autoRestorePolicy again rather than reading
     * AUTO_RESTORE_ENABLED back from the store.
     */
    public final void refreshAllStates() {
        BackupStateStore backupStateStore = this.backupStateStore;
        backupStateStore.entries.clear();
        updateAccountPresenceFlags();
        updateRestorationState();
        updateInstantRestoreState();
        boolean inWorkProfile = this.deviceInfo.getInWorkProfile();
        CiStaticFacade.resume();
        backupStateStore.putBoolean(BackupStateKey.IN_WORK_PROFILE, inWorkProfile);
        updateAkeysArray();
        updatePkeysArray();
        updatePersonaName();
        BleStatus bleStatus = this.phoneBleStatusProvider.getState();
        backupStateStore.putValue(BackupStateKey.PHONE_BLE_STATUS, bleStatus);
        boolean isAutoRestoringEnabled = this.autoRestorePolicy.isEnabled();
        backupStateStore.putBoolean(BackupStateKey.AUTO_RESTORE_ENABLED, isAutoRestoringEnabled);
        updateBackupEnablementState();
    }

    /**
     * Writes five flags: HAS_DUO_ACCOUNT from hasAccounts, HAS_THIRD_PARTY_ACCOUNT from
     * hasLinkedAccounts, and three any-match flags over image and text accounts.
     */
    public final void updateAccountPresenceFlags() {
        AccountRepository2 accountRepository2 = (AccountRepository2) this.accountStore;
        boolean hasAccounts = accountRepository2.hasAccounts();
        BackupStateStore backupStateStore = this.backupStateStore;
        backupStateStore.putBoolean(BackupStateKey.HAS_DUO_ACCOUNT, hasAccounts);
        backupStateStore.putBoolean(BackupStateKey.HAS_THIRD_PARTY_ACCOUNT, accountRepository2.hasLinkedAccounts());
        AccountRepository accountRepository = accountRepository2.accountStore;
        Iterable imageAccounts = (Iterable) accountRepository.getImageAccounts();
        boolean admin;
        if (imageAccounts instanceof Collection && ((Collection) imageAccounts).isEmpty()) {
            admin = false;
        } else {
            // Each any-match loop starts at true and drops to false only when the iterator runs
            // out before a match, so [non-admin, admin] stops on the second item with true; every
            // image account is cast to DuoAccount, and any other type throws ClassCastException.
            Iterator it = imageAccounts.iterator();
            admin = true;
            do {
                if (!it.hasNext()) {
                    admin = false;
                    break;
                }
            } while (!((DuoAccount) it.next()).isAdmin);
        }
        backupStateStore.putBoolean(BackupStateKey.HAS_ADMIN_ACCOUNT, admin);
        Iterable textAccounts = (Iterable) accountRepository.getTextAccounts();
        boolean admin2;
        if (textAccounts instanceof Collection && ((Collection) textAccounts).isEmpty()) {
            admin2 = false;
        } else {
            Iterator it2 = textAccounts.iterator();
            admin2 = true;
            do {
                if (!it2.hasNext()) {
                    admin2 = false;
                    break;
                }
            } while (((OfflineAccount) it2.next()).getAccountType() != OtpAccount$AccountType.WIN_OFFLINE_ACCOUNT);
        }
        backupStateStore.putBoolean(BackupStateKey.HAS_OFFLINE_WINDOWS_ACCT, admin2);
        // Text accounts are fetched again for the Mac check, and every text account is cast to
        // OfflineAccount in both scans.
        Iterable textAccounts2 = (Iterable) accountRepository.getTextAccounts();
        boolean admin3;
        if (!(textAccounts2 instanceof Collection) || !((Collection) textAccounts2).isEmpty()) {
            Iterator it3 = textAccounts2.iterator();
            admin3 = true;
            do {
                if (!it3.hasNext()) {
                    admin3 = false;
                    break;
                }
            } while (((OfflineAccount) it3.next()).getAccountType() != OtpAccount$AccountType.MAC_OFFLINE_ACCOUNT);
        } else {
            admin3 = false;
        }
        backupStateStore.putBoolean(BackupStateKey.HAS_OFFLINE_MAC_ACCOUNT, admin3);
    }

    /**
     * Reduces the accounts to two any-match flags, whether some DuoAccount and whether some
     * ThirdPartyAccount needsRestore, and stores one of four RestorationState values; a Duo
     * account needing restore with no third-party one gives DUO_NEEDS_RESTORE.
     */
    public final void updateRestorationState() {
        AccountRepository2 accountRepository2 = (AccountRepository2) this.accountStore;
        Iterable accounts = (Iterable) accountRepository2.accountStore.getAccounts();
        Collection collection = new ArrayList();
        Iterator it = accounts.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof DuoAccount) {
                collection.add(next);
            }
        }
        boolean duoNeedsRestore = false;
        if (!collection.isEmpty()) {
            Iterator it2 = collection.iterator();
            while (it2.hasNext()) {
                if (((DuoAccount) it2.next()).needsRestore()) {
                    duoNeedsRestore = true;
                    break;
                }
            }
        }
        Iterable accounts2 = (Iterable) accountRepository2.accountStore.getAccounts();
        Collection collection2 = new ArrayList();
        Iterator it3 = accounts2.iterator();
        while (it3.hasNext()) {
            Object next2 = it3.next();
            if (next2 instanceof ThirdPartyAccount) {
                collection2.add(next2);
            }
        }
        boolean thirdPartyNeedsRestore = false;
        if (!collection2.isEmpty()) {
            Iterator it4 = collection2.iterator();
            while (it4.hasNext()) {
                if (((ThirdPartyAccount) it4.next()).needsRestore()) {
                    thirdPartyNeedsRestore = true;
                    break;
                }
            }
        }
        RestorationState restorationState = duoNeedsRestore && thirdPartyNeedsRestore ? RestorationState.DUO_AND_THIRD_PARTY_NEEDS_RESTORE
                : duoNeedsRestore ? RestorationState.DUO_NEEDS_RESTORE
                : thirdPartyNeedsRestore ? RestorationState.THIRD_PARTY_NEEDS_RESTORE : RestorationState.NO_DUO_OR_THIRD_PARTY_NEEDS_RESTORE;
        this.backupStateStore.putValue(BackupStateKey.ACCOUNT_RESTORATION_STATE, restorationState);
    }

    public final void updateAkeysArray() {
        Iterable accounts = (Iterable) ((AccountRepository2) this.accountStore).accountStore.getAccounts();
        Collection duoAccounts = new ArrayList();
        for (Object account : accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        Collection redactedDuoAccounts = new ArrayList(gc1.e(10, duoAccounts));
        for (Object last : duoAccounts) {
            String name = ((DuoAccount) last).akey;
            if (name == null) {
                name = "<none>";
            }
            redactedDuoAccounts.add(name);
        }
        Iterable<String> unprocessedAccountNames = (Iterable<String>) fc1.C(redactedDuoAccounts);
        Collator instance = Collator.getInstance(Locale.US);
        instance.getClass();
        String[] processedAccountNames = (String[]) ((Collection) fc1.h0(unprocessedAccountNames, instance)).toArray(new String[0]);
        this.backupStateStore.putStringArray(BackupStateKey.AKEYS_ARRAY, processedAccountNames);
    }

    /**
     * z, whether any DuoAccount canInstantRestore, is used only while the auto-restore policy is
     * enabled; there the state follows from z and isThirdPartyBackupEnabled, so z true with
     * third-party backup off gives DUO_ONLY_ENABLED.
     */
    public final void updateBackupEnablementState() {
        Iterable accounts = (Iterable) ((AccountRepository2) this.accountStore).accountStore.getAccounts();
        Collection duoAccounts = new ArrayList();
        for (Object account : accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        boolean z = false;
        if (!duoAccounts.isEmpty()) {
            Iterator it = duoAccounts.iterator();
            while (it.hasNext()) {
                if (((DuoAccount) it.next()).canInstantRestore()) {
                    z = true;
                    break;
                }
            }
        }
        boolean isEnabled = this.autoRestorePolicy.isEnabled();
        AccountSharingState thirdPartyOnlyEnabled;
        if (isEnabled) {
            if (z && this.permissionChecker.isThirdPartyBackupEnabled()) {
                thirdPartyOnlyEnabled = AccountSharingState.DUO_AND_THIRD_PARTY_ENABLED;
            } else if (z) {
                thirdPartyOnlyEnabled = AccountSharingState.DUO_ONLY_ENABLED;
            } else if (this.permissionChecker.isThirdPartyBackupEnabled()) {
                thirdPartyOnlyEnabled = AccountSharingState.THIRD_PARTY_ONLY_ENABLED;
            } else {
                thirdPartyOnlyEnabled = AccountSharingState.DISABLED;
            }
        } else if (this.permissionChecker.isBackupEnabled()) {
            Boolean value = (Boolean) this.permissionChecker.permissionRevoked.getValue();
            if (Boolean.valueOf(value != null ? value.booleanValue() : false).booleanValue()) {
                thirdPartyOnlyEnabled = AccountSharingState.PERMISSION_REVOKED;
            } else if (this.permissionChecker.isThirdPartyBackupEnabled()) {
                thirdPartyOnlyEnabled = AccountSharingState.DUO_AND_THIRD_PARTY_ENABLED;
            } else if (this.permissionChecker.isBackupEnabled()) {
                thirdPartyOnlyEnabled = AccountSharingState.DUO_ONLY_ENABLED;
            } else {
                ExceptionThrowers2.throwIllegalStateMessage("Check failed.");
                return;
            }
        } else {
            thirdPartyOnlyEnabled = AccountSharingState.DISABLED;
        }
        this.backupStateStore.putValue(BackupStateKey.BACKUP_ENABLEMENT_STATE, thirdPartyOnlyEnabled);
    }

    /**
     * Gives NO_DUO when hasAccounts is false, YES when some DuoAccount among getAccounts
     * canInstantRestore, and NO otherwise, including when hasAccounts is true but no DuoAccount is
     * listed.
     */
    public final void updateInstantRestoreState() {
        InstantRestoreState instantRestoreState;
        AccountRepository2 accountRepository2 = (AccountRepository2) this.accountStore;
        if (!accountRepository2.hasAccounts()) {
            instantRestoreState = InstantRestoreState.NO_DUO;
        } else {
            Iterable accounts = (Iterable) accountRepository2.accountStore.getAccounts();
            Collection collection = new ArrayList();
            Iterator it = accounts.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof DuoAccount) {
                    collection.add(next);
                }
            }
            instantRestoreState = InstantRestoreState.NO;
            if (!collection.isEmpty()) {
                Iterator it2 = collection.iterator();
                while (it2.hasNext()) {
                    if (((DuoAccount) it2.next()).canInstantRestore()) {
                        instantRestoreState = InstantRestoreState.YES;
                        break;
                    }
                }
            }
        }
        this.backupStateStore.putValue(BackupStateKey.HAS_ACCOUNT_CAN_INSTANT_RESTORE, instantRestoreState);
    }

    public final void updatePkeysArray() {
        Iterable accounts = (Iterable) ((AccountRepository2) this.accountStore).accountStore.getAccounts();
        Collection duoAccounts = new ArrayList();
        for (Object account : accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        Collection redactedDuoAccounts = new ArrayList(gc1.e(10, duoAccounts));
        for (Object last : duoAccounts) {
            redactedDuoAccounts.add(((DuoAccount) last).pkey);
        }
        Iterable<String> unprocessedAccountNames = (Iterable<String>) fc1.C(redactedDuoAccounts);
        Collator instance = Collator.getInstance(Locale.US);
        instance.getClass();
        String[] processedAccountNames = (String[]) ((Collection) fc1.h0(unprocessedAccountNames, instance)).toArray(new String[0]);
        this.backupStateStore.putStringArray(BackupStateKey.PKEYS_ARRAY, processedAccountNames);
    }
}
