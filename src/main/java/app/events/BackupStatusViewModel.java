/*
 * Holds what a backup-status screen shows: the formatted time of the last successful backup and a
 * state flow seeded from the backup settings. Both values are computed once in the constructor and
 * read from the settings passed in. The three ScreenTracker methods forward analytics calls to a
 * tracker that this instance owns.
 */
package app.events;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import pelrozo.BackupSettings;

import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import app.prefs.LongSetting;

import com.welsarix.duokit.model.DeviceInfo;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BackupStatusViewModel extends ViewModel implements ScreenTracker {
    public final AccountsRepository accountsRepo;
    public final MutableStateFlow backupTime;
    public final MutableStateFlow backupTimeFlow;
    public final DeviceInfo deviceInfo;
    public final String lastBackupTimeText;
    public final BackupSettings restoreSettings;
    /**
     * Each instance gets its own tracker, so screen state set through setScreen is not shared with
     * other view models.
     */
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

    public BackupStatusViewModel(Application application, LongSetting longSetting, BackupSettings backupSettings, DeviceInfo deviceInfo, AccountsRepository accountsRepository) {
        FormatDateTimeFunction formatDateTimeFunction = FormatDateTimeFunction.instance;
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(longSetting, "lastSuccessfulBackupTimeSetting");
        Intrinsics.checkNotNullParameter(backupSettings, "restoreSettings");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepo");
        this.restoreSettings = backupSettings;
        this.deviceInfo = deviceInfo;
        this.accountsRepo = accountsRepository;
        // The setting can hold null when no backup time is stored; in that case no formatting
        // happens and lastBackupTimeText stays null.
        Number number = (Number) longSetting.getValue();
        String str = null;
        if (number != null) {
            // 21: show time, year and date
            str = (String) formatDateTimeFunction.invoke(application, Long.valueOf(number.longValue()), Integer.valueOf(21));
        }
        // Read only once here, so a change to the setting after construction is not reflected in
        // this text.
        this.lastBackupTimeText = str;
        // Seeded from isOtpSecretEnabled at construction; nothing in this class writes to the flow
        // afterwards.
        this.backupTimeFlow = StateFlowKt.MutableStateFlow(backupSettings.isOtpSecretEnabled());
        // backupTime and backupTimeFlow refer to the same flow object, so a value set through
        // either one is seen by collectors of both.
        this.backupTime = this.backupTimeFlow;
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel viewModel, String str, Map map) {
        // The receiver view model is passed explicitly and is not required to be this instance.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(str, "buttonName");
        Intrinsics.checkNotNullParameter(map, "extraProperties");
        this.tracker.trackButtonClick(viewModel, str, map);
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.tracker.setScreen(analyticsLabel);
    }

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }
}
