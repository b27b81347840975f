package app.events;

import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the screen shown once a reactivation was reported as fraud: only its analytics and the
 * event channel its OK button posts the navigation on.
 */
public final class ReactivationReportedViewModel extends BaseViewModel implements ScreenTracker {
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel viewModel, String str, Map map) {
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
}
