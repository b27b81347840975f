/*
 * Flow collector whose reaction depends on the kind chosen at construction. Kind 0 takes each
 * emitted value as a list and re-reports a fixed set of account and backup states through the
 * BackupStateReporter, ending with the auto-restore flag. Any other kind takes each value as a
 * SettingKey and reports backup enablement only when that key is one of the reporter's restore
 * types.
 */
package app.analytics2;

import app.account.state.AccountStateKey;
import app.prefs.SettingKey;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RestoreStateCallback implements FlowCollector {
    public final int kind;
    public final BackupStateReporter backupStateReporter;

    public RestoreStateCallback(BackupStateReporter backupStateReporter, int kind) {
        this.kind = kind;
        this.backupStateReporter = backupStateReporter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        BackupStateReporter backupStateReporter = this.backupStateReporter;
        switch (i) {
            case 0:
                // A value that is not a List fails this cast with ClassCastException before any
                // report is sent.
                List list = (List) obj;
                backupStateReporter.reportAccountFlags();
                backupStateReporter.reportRestoreState();
                backupStateReporter.reportInstantRestore();
                backupStateReporter.reportAccountHostnames();
                backupStateReporter.reportAccountKeys();
                backupStateReporter.reportAccountName();
                backupStateReporter.reportBluetooth();
                AccountStateKey accountStateKey = AccountStateKey.AUTO_RESTORE_ENABLED;
                boolean booleanValue = backupStateReporter.autoRestore.isEnabled();
                backupStateReporter.userProperties.setStateBoolean(accountStateKey, booleanValue);
                break;
            default:
                SettingKey settingKey = (SettingKey) obj;
                // For example, a SettingKey that is in restoreTypes triggers
                // reportBackupEnablement, while any other key returns Unit and nothing is sent.
                if (backupStateReporter.restoreTypes.contains(settingKey)) {
                    backupStateReporter.reportBackupEnablement();
                    break;
                }
                break;
        }
        return unit;
    }
}
