/*
 * Derives analytics user properties from the account repository, backup settings, device info,
 * Bluetooth permission state and the auto-restore feature, and pushes them through the shared
 * AnalyticsStateStore, which drops values equal to the last ones sent. Each report method computes
 * one or a few properties from current state. reportAllStates clears the store's cache and then
 * runs all of them, so every property is sent again. The constructor starts two collection jobs on
 * a main-thread scope once all fields are set.
 */
package app.analytics2;


import kotlin.jvm.internal.Intrinsics;

import pelrozo.AutoRestoreFeature;
import pelrozo.BackupSettings;
import accounts.DuoAccount;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;
import app.consent.BluetoothPermissionState;
import com.welsarix.duokit.accounts.OtpAccount.AccountType;
import com.welsarix.duokit.model.DeviceInfo;
import io.Analytics;
import app.prefs.SettingKey;
import app.prefs.SettingsStore;
import app.account.store.AccountRepository;
import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import app.account.store.AccountsRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import app.account.state.AccountStateKey;
import app.account.state.BackupEnablementState;
import app.account.state.DuoAccountState;
import app.account.state.HardwareSupportState;
import app.account.state.RestoreNeededState;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

public final class BackupStateReporter {

    public final AccountsRepository accountsRepository;

    public final AnalyticsStateStore userProperties;

    public final BackupSettings restoreSettings;

    public final DeviceInfo deviceInfo;

    public final BluetoothPermissionState bluetoothStatus;

    public final SettingsStore settingChanged;

    public final AutoRestoreFeature autoRestore;

    /**
     * The three backup-related setting keys, fixed at construction.
     */
    public final Set restoreTypes;

    public BackupStateReporter(AccountsRepository accountsRepository, AnalyticsStateStore analyticsStateStore, BackupSettings backupSettings, DeviceInfo deviceInfo, BluetoothPermissionState bluetoothPermissionState, SettingsStore settingsStore, AutoRestoreFeature autoRestoreFeature) {
        // A standalone Job with no parent, combined with the main immediate dispatcher, which can
        // start a launched job running before this constructor returns.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain().getImmediate()));
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(analyticsStateStore, "userPropertyUpdater");
        Intrinsics.checkNotNullParameter(backupSettings, "duoRestoreSettings");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(bluetoothPermissionState, "bluetoothStatusReporter");
        Intrinsics.checkNotNullParameter(settingsStore, "settingChangedEmitter");
        Intrinsics.checkNotNullParameter(autoRestoreFeature, "autoRestoreFeature");
        this.accountsRepository = accountsRepository;
        this.userProperties = analyticsStateStore;
        this.restoreSettings = backupSettings;
        this.deviceInfo = deviceInfo;
        this.bluetoothStatus = bluetoothPermissionState;
        this.settingChanged = settingsStore;
        this.autoRestore = autoRestoreFeature;
        this.restoreTypes = SetsKt.setOf(new SettingKey[]{SettingKey.BACKUP_AND_RESTORE, SettingKey.OTP_SECRET_BACKUP, SettingKey.BACKUP_DISCONNECTED});
        // Launched only after every field is assigned, since the immediate dispatcher may run the
        // jobs' first steps inside this constructor.
        new CollectStartupJob(this).launchIn(coroutineScope);
        new CollectFlowJob(this).launchIn(coroutineScope);
    }

    // Persona label derived from the mix of Duo and other accounts.
    public final void reportAccountName() {
        String str;
        boolean hasDuoAccount = false;
        boolean hasOtherAccount = false;
        Iterable accounts = (Iterable) ((AccountRepository) this.accountsRepository).getAccounts();
        // An empty collection skips both scans and ends as "No Accounts"; an Iterable that is not
        // a Collection is always scanned.
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            Iterator iterator = accounts.iterator();
            while (iterator.hasNext()) {
                if (((OtpAccount) iterator.next()) instanceof DuoAccount) {
                    hasDuoAccount = true;
                    break;
                }
            }
            // A second pass looks for any account that is not a DuoAccount; e.g. one Duo account
            // plus one other account set both flags and give "Larry".
            Iterator otherIterator = accounts.iterator();
            while (otherIterator.hasNext()) {
                if (!(((OtpAccount) otherIterator.next()) instanceof DuoAccount)) {
                    hasOtherAccount = true;
                    break;
                }
            }
        }
        if (hasDuoAccount && hasOtherAccount) {
            str = "Larry";
        } else if (hasDuoAccount) {
            str = "Lee";
        } else if (hasOtherAccount) {
            str = "Terry";
        } else {
            str = "No Accounts";
        }
        // The persona is cached in personaValues under MOBILE_PERSONA and sent through setUserId
        // rather than setState; reportAllStates does not clear this map, so an unchanged persona
        // is not sent again.
        PersonaType personaType = PersonaType.MOBILE_PERSONA;
        AnalyticsStateStore analyticsStateStore = this.userProperties;
        LinkedHashMap personaValues = analyticsStateStore.personaValues;
        // Recorded only when setUserId returns true, so a failed send is tried again on the next
        // report.
        if (!Intrinsics.areEqual(personaValues.get(personaType), str) && analyticsStateStore.analyticsEmitter.setUserId(str)) {
            personaValues.put(personaType, str);
        }
    }

    public final void reportAllStates() {
        // Emptying the cache makes every setState call below see null as the previous value,
        // forcing a full re-send; the persona map is left as it is.
        this.userProperties.reportedValues.clear();
        reportAccountFlags();
        reportRestoreState();
        reportInstantRestore();
        boolean inWorkProfile = this.deviceInfo.getInWorkProfile();
        Analytics.log();
        this.userProperties.setStateBoolean(AccountStateKey.IN_WORK_PROFILE, inWorkProfile);
        reportAccountHostnames();
        reportAccountKeys();
        reportAccountName();
        reportBluetooth();
        this.userProperties.setStateBoolean(AccountStateKey.AUTO_RESTORE_ENABLED, this.autoRestore.shouldAutoRestore());
        reportBackupEnablement();
    }

    public final void reportAccountFlags() {
        AccountRepository repository = (AccountRepository) this.accountsRepository;
        // Both flags take their yes/no straight from the repository's own checks.
        this.userProperties.setStateBoolean(AccountStateKey.HAS_DUO_ACCOUNT, repository.hasAccounts());
        this.userProperties.setStateBoolean(AccountStateKey.HAS_THIRD_PARTY_ACCOUNT, repository.hasDeletedAccounts());
        AnalyticsStateStore analyticsStateStore = this.userProperties;
        AccountStateKey accountStateKey = AccountStateKey.HAS_ADMIN_ACCOUNT;
        AccountStore accountStore = repository.accountStorage;
        // The admin flag is true when any Duo account in account storage has isAdmin set; an empty
        // collection leaves it false.
        Iterable duoAccounts = (Iterable) ((AccountStore2) accountStore).getDuoAccounts();
        boolean hasAdmin = false;
        if (!(duoAccounts instanceof Collection) || !((Collection) duoAccounts).isEmpty()) {
            Iterator iterator = duoAccounts.iterator();
            while (iterator.hasNext()) {
                if (((DuoAccount) iterator.next()).isAdmin) {
                    hasAdmin = true;
                    break;
                }
            }
        }
        analyticsStateStore.setStateBoolean(accountStateKey, hasAdmin);
        AccountStateKey windowsKey = AccountStateKey.HAS_OFFLINE_WINDOWS_ACCT;
        // Offline accounts are fetched separately for the Windows and Mac checks, and each scan
        // stops at the first account of its type.
        Iterable offlineAccounts = (Iterable) ((AccountStore2) accountStore).getOfflineAccounts();
        boolean hasWindowsAccount = false;
        if (!(offlineAccounts instanceof Collection) || !((Collection) offlineAccounts).isEmpty()) {
            Iterator iterator = offlineAccounts.iterator();
            while (iterator.hasNext()) {
                if (((OfflineAccount) iterator.next()).getAccountType() == AccountType.WIN_OFFLINE_ACCOUNT) {
                    hasWindowsAccount = true;
                    break;
                }
            }
        }
        analyticsStateStore.setStateBoolean(windowsKey, hasWindowsAccount);
        AccountStateKey macKey = AccountStateKey.HAS_OFFLINE_MAC_ACCOUNT;
        Iterable macOfflineAccounts = (Iterable) ((AccountStore2) accountStore).getOfflineAccounts();
        boolean hasMacAccount = false;
        if (!(macOfflineAccounts instanceof Collection) || !((Collection) macOfflineAccounts).isEmpty()) {
            Iterator iterator = macOfflineAccounts.iterator();
            while (iterator.hasNext()) {
                if (((OfflineAccount) iterator.next()).getAccountType() == AccountType.MAC_OFFLINE_ACCOUNT) {
                    hasMacAccount = true;
                    break;
                }
            }
        }
        analyticsStateStore.setStateBoolean(macKey, hasMacAccount);
    }

    public final void reportBackupEnablement() {
        BackupEnablementState backupEnablementState;
        BackupSettings settings = this.restoreSettings;
        // Checks run in priority order: backup off gives DISABLED whatever the other settings are,
        // then a disconnected flag gives PERMISSION_REVOKED, then the OTP-secret setting chooses
        // between both kinds and Duo only.
        if (!settings.isBackupAndRestoreEnabled()) {
            backupEnablementState = BackupEnablementState.DISABLED;
        } else {
            Boolean disconnected = (Boolean) settings.backupDisconnectedSetting.getValue();
            // An unset (null) disconnected value is treated as connected.
            if (disconnected != null && disconnected) {
                backupEnablementState = BackupEnablementState.PERMISSION_REVOKED;
            } else if (settings.isOtpSecretEnabled()) {
                backupEnablementState = BackupEnablementState.DUO_AND_THIRD_PARTY_ENABLED;
            } else {
                // Re-reads the backup setting; if it now reads false, this throws
                // IllegalStateException instead of reporting DUO_ONLY_ENABLED.
                if (!settings.isBackupAndRestoreEnabled()) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                backupEnablementState = BackupEnablementState.DUO_ONLY_ENABLED;
            }
        }
        this.userProperties.setState(AccountStateKey.BACKUP_ENABLEMENT_STATE, backupEnablementState);
    }

    public final void reportBluetooth() {
        this.userProperties.setStateBoolean(AccountStateKey.IS_BLUETOOTH_ALLOWED, this.bluetoothStatus.hasConnectPermissions());
        AnalyticsStateStore analyticsStateStore = this.userProperties;
        BluetoothPermissionState bluetoothPermissionState = this.bluetoothStatus;
        // An sdkVersion below 31 gives OLD_OS before hardware or switch state is looked at; e.g.
        // 30 gives OLD_OS, 31 without the BLE feature gives NO_HARDWARE, and 31 with BLE gives YES
        // or NO from isBluetoothEnabled.
        analyticsStateStore.setState(AccountStateKey.IS_BLUETOOTH_ON, bluetoothPermissionState.sdkVersion < 31 ? HardwareSupportState.OLD_OS : !bluetoothPermissionState.hasBleFeature ? HardwareSupportState.NO_HARDWARE : bluetoothPermissionState.isBluetoothEnabled() ? HardwareSupportState.YES : HardwareSupportState.NO);
    }

    /**
     * Reports NO_DUO when the repository reports no accounts. Otherwise it reports YES if any Duo
     * account has an instant-restore nonce, and NO if none does or no Duo account exists.
     */
    public final void reportInstantRestore() {
        DuoAccountState duoAccountState;
        AccountRepository repository = (AccountRepository) this.accountsRepository;
        // NO_DUO is chosen from hasAccounts() alone, before any account is examined.
        if (!repository.hasAccounts()) {
            duoAccountState = DuoAccountState.NO_DUO;
        } else {
            Iterable accounts = (Iterable) repository.getAccounts();
            // Starts true and is cleared only when the loop runs out without finding a nonce; e.g.
            // Duo accounts [no nonce, nonce] break on the second and report YES.
            boolean canRestore = true;
            ArrayList duoAccounts = new ArrayList();
            for (Object account : accounts) {
                if (account instanceof DuoAccount) {
                    duoAccounts.add(account);
                }
            }
            if (!duoAccounts.isEmpty()) {
                Iterator iterator = duoAccounts.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        canRestore = false;
                        break;
                    }
                    if (((DuoAccount) iterator.next()).hasInstantRestoreNonce()) {
                        break;
                    }
                }
            } else {
                // Accounts exist but none is a DuoAccount; this reports NO rather than NO_DUO.
                canRestore = false;
            }
            duoAccountState = canRestore ? DuoAccountState.YES : DuoAccountState.NO;
        }
        this.userProperties.setState(AccountStateKey.HAS_ACCOUNT_CAN_INSTANT_RESTORE, duoAccountState);
    }

    public final void reportAccountKeys() {
        Iterable accounts = (Iterable) ((AccountRepository) this.accountsRepository).getAccounts();
        ArrayList duoAccounts = new ArrayList();
        for (Object account : accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(duoAccounts, 10));
        for (DuoAccount duoAccount : (ArrayList<DuoAccount>) duoAccounts) {
            keys.add(duoAccount.pkey);
        }
        // Duplicates collapse and the US Collator sorts the rest, so the array depends only on
        // which keys exist, not on account order; e.g. pkeys b, a, b become [a, b], and reordered
        // accounts look unchanged to setStateArray.
        Iterable distinctKeys = (Iterable) CollectionsKt.distinct(keys);
        Collator instance = Collator.getInstance(Locale.US);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(Locale.US)");
        // With no Duo accounts this is an empty array, which still differs from a missing previous
        // value and so is sent once.
        String[] sortedKeys = (String[]) ((Collection) CollectionsKt.sortedWith(distinctKeys, instance)).toArray(new String[0]);
        this.userProperties.setStateArray(AccountStateKey.PKEYS_ARRAY, sortedKeys);
    }

    public final void reportAccountHostnames() {
        Iterable accounts = (Iterable) ((AccountRepository) this.accountsRepository).getAccounts();
        ArrayList duoAccounts = new ArrayList();
        for (Object account : accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(duoAccounts, 10));
        for (DuoAccount duoAccount : (ArrayList<DuoAccount>) duoAccounts) {
            String str = duoAccount.pushKey;
            if (str == null) {
                str = "<none>";
            }
            keys.add(str);
        }
        Iterable distinctKeys = (Iterable) CollectionsKt.distinct(keys);
        Collator instance = Collator.getInstance(Locale.US);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(Locale.US)");
        String[] sortedKeys = (String[]) ((Collection) CollectionsKt.sortedWith(distinctKeys, instance)).toArray(new String[0]);
        // Sent under AKEYS_ARRAY with the same distinct-then-collate ordering as the pkeys array.
        this.userProperties.setStateArray(AccountStateKey.AKEYS_ARRAY, sortedKeys);
    }

    public final void reportRestoreState() {
        boolean duoNeedsRestore;
        boolean thirdPartyNeedsRestore;
        AccountsRepository repository = this.accountsRepository;
        Iterable accounts = (Iterable) ((AccountRepository) repository).getAccounts();
        ArrayList duoAccounts = new ArrayList();
        for (Object account : accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        // Duo restore is needed when any Duo account has no OTP generator; the scan stops at the
        // first such account.
        if (!duoAccounts.isEmpty()) {
            Iterator iterator = duoAccounts.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    duoNeedsRestore = false;
                    break;
                } else if (((DuoAccount) iterator.next()).hasNoOtpGenerator()) {
                    duoNeedsRestore = true;
                    break;
                }
            }
        } else {
            duoNeedsRestore = false;
        }
        // The account list is fetched again for the third-party scan, which applies the same
        // no-generator test to ThirdPartyAccount instances.
        Iterable otherAccounts = (Iterable) ((AccountRepository) repository).getAccounts();
        ArrayList thirdPartyAccounts = new ArrayList();
        for (Object account : otherAccounts) {
            if (account instanceof ThirdPartyAccount) {
                thirdPartyAccounts.add(account);
            }
        }
        if (!thirdPartyAccounts.isEmpty()) {
            Iterator iterator = thirdPartyAccounts.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    thirdPartyNeedsRestore = false;
                    break;
                } else if (((ThirdPartyAccount) iterator.next()).hasNoOtpGenerator()) {
                    thirdPartyNeedsRestore = true;
                    break;
                }
            }
        } else {
            thirdPartyNeedsRestore = false;
        }
        // Combines the two flags into one of four states; e.g. Duo true and third-party false give
        // DUO_NEEDS_RESTORE, and both false give NO_DUO_OR_THIRD_PARTY_NEEDS_RESTORE.
        RestoreNeededState restoreNeededState = duoNeedsRestore && thirdPartyNeedsRestore ? RestoreNeededState.DUO_AND_THIRD_PARTY_NEEDS_RESTORE : duoNeedsRestore ? RestoreNeededState.DUO_NEEDS_RESTORE : thirdPartyNeedsRestore ? RestoreNeededState.THIRD_PARTY_NEEDS_RESTORE : RestoreNeededState.NO_DUO_OR_THIRD_PARTY_NEEDS_RESTORE;
        this.userProperties.setState(AccountStateKey.ACCOUNT_RESTORATION_STATE, restoreNeededState);
    }
}
