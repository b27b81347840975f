/*
 * View model for a troubleshoot detail screen that reads the entry's detail-screen analytic name
 * once at construction and forwards each ScreenTracker call to its own ScreenTrackerImpl instance,
 * created along with the view model.
 */
package troubleshoot;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;



import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;

import java.util.Map;

public final class TroubleshootDetailViewModel extends ViewModel implements ScreenTracker {
    public final String analyticName;
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

    public TroubleshootDetailViewModel(TroubleshootEntry troubleshootEntry) {
        Intrinsics.checkNotNullParameter(troubleshootEntry, "troubleshootEntry");
        this.analyticName = troubleshootEntry.getDetailScreenAnalyticName();
    }

    @Override
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        // A null label fails here, reported under the name "screenName", before reaching the
        // tracker.
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.tracker.setScreen(analyticsLabel);
    }

    @Override
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel baseViewModel, String buttonName, Map extraProperties) {
        // The "<this>" label names baseViewModel as the receiver in null-check messages; all three
        // arguments must be non-null before the call is forwarded.
        Intrinsics.checkNotNullParameter(baseViewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.tracker.trackButtonClick(baseViewModel, buttonName, extraProperties);
    }
}
