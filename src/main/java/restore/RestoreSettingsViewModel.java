/*
 * View model for restore settings. It holds the injected BackupSettings, two mutable flags, and a
 * ScreenTrackerImpl to which every ScreenTracker call is delegated after null checks on its
 * arguments.
 */
package restore;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import pelrozo.BackupSettings;
import kotlin.jvm.internal.Intrinsics;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import com.welsarix.duomobile.ui.base.BaseViewModel;

public final class RestoreSettingsViewModel extends BaseViewModel implements ScreenTracker {
    public final BackupSettings duoRestoreSettings;
    /**
     * Starts true in the constructor, while promptShown starts false. Nothing in this class
     * changes either flag, so callers are responsible for updating them.
     */
    public boolean isFirstRun;
    public boolean promptShown;
    public final ScreenTrackerImpl screenTracker;

    public RestoreSettingsViewModel(BackupSettings duoRestoreSettings) {
        Intrinsics.checkNotNullParameter(duoRestoreSettings, "duoRestoreSettings");
        this.duoRestoreSettings = duoRestoreSettings;
        this.screenTracker = new ScreenTrackerImpl();
        this.isFirstRun = true;
    }

    @Override
    public final void onBackPressed() {
        this.screenTracker.onBackPressed();
    }

    /**
     * The caller supplies the view model the click belongs to, and it is forwarded as given rather
     * than replaced with this.
     */
    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenTracker.setScreen(screenName);
    }
}
