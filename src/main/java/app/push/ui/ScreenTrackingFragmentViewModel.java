/*
 * Holds a screen-analytics tracker and an event channel, and meets ScreenTracker by checking
 * arguments and forwarding each call to its own ScreenTrackerImpl. No other state is kept, so all
 * tracking behaviour comes from that tracker.
 */
package app.push.ui;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackingFragmentViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * Created per view model, so screen state is not shared with other instances.
     */
    public final ScreenTrackerImpl analyticsTracker;
    public final OwnerScopedLiveData mutableEvents;
    /**
     * Points to the same object as mutableEvents.
     */
    public final OwnerScopedLiveData events8;

    public ScreenTrackingFragmentViewModel() {
        this.analyticsTracker = new ScreenTrackerImpl();
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.mutableEvents = ownerScopedLiveData;
        this.events8 = ownerScopedLiveData;
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analyticsTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // The "<this>" label checks the view model the click is reported for; a null one throws
        // before anything reaches the tracker.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
