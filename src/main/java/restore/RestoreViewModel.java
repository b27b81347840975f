/*
 * View model that keeps the Duo Restore backup settings and the backup-found arguments, and
 * forwards back presses, button clicks and screen names to its own ScreenTrackerImpl.
 */
package restore;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import pelrozo.BackupSettings;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreViewModel extends BaseViewModel implements ScreenTracker
{
    public final BackupSettings duoRestoreSettings;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public BackupFoundArgs args;
    public final ScreenTrackerImpl tracker;
    
    public RestoreViewModel(final BackupSettings duoRestoreSettings) {
        // A null settings object is rejected before the tracker is created.
        Intrinsics.checkNotNullParameter(duoRestoreSettings, "duoRestoreSettings");
        this.duoRestoreSettings = duoRestoreSettings;
        this.tracker = new ScreenTrackerImpl();
    }
    
    @Override
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }
    
    @Override
    public final void trackButtonClick(final ViewModel viewModel, final String s, final Map map) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(s, "buttonName");
        Intrinsics.checkNotNullParameter(map, "extraProperties");
        this.tracker.trackButtonClick(viewModel, s, map);
    }
    
    @Override
    public final void setScreen(final AnalyticsLabel analyticsLabel) {
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.tracker.setScreen(analyticsLabel);
    }
}
