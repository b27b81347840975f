/*
 * A view model for the backup-discarded screen that forwards ScreenTracker calls to its own
 * ScreenTrackerImpl and holds the AppNavigator that BackupDiscardedClickListener uses to open help
 * links. Both fields are set once in the constructor, which rejects a null navigator.
 */
package app.restore.thirdparty;

import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.core.AppNavigator;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyBackupDiscardedViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * Used by the click listener's link branches, which call openUrlResource with a string
     * resource ID.
     */
    public final AppNavigator externalLinkLauncher;
    public final ScreenTrackerImpl tracker;

    public ThirdPartyBackupDiscardedViewModel(AppNavigator externalActivityLauncher) {
        Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
        this.externalLinkLauncher = externalActivityLauncher;
        this.tracker = new ScreenTrackerImpl();
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.tracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // Arguments are checked here before delegating, so a null button name or property map
        // fails at this call rather than inside the tracker.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.tracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
