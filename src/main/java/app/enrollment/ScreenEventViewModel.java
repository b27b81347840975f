/*
 * A plain androidx ViewModel, not a BaseViewModel, that sends ScreenTracker calls to its own
 * ScreenTrackerImpl. It also offers one event stream, events, which is exposed as eventFlow as
 * well.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenEventViewModel extends ViewModel implements ScreenTracker {
    public final ScreenTrackerImpl analytics = new ScreenTrackerImpl();

    public final OwnerScopedLiveData events = new OwnerScopedLiveData();
    /**
     * The same object as events, not a copy, so a post through either name reaches the same
     * observers.
     */
    public final OwnerScopedLiveData eventFlow = this.events;

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analytics.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analytics.onBackPressed();
    }

    @Override
    public final void trackButtonClick(
            ViewModel viewModel,
            String buttonName,
            Map extraProperties
    ) {
        // "<this>" names the extension receiver. A null viewModel throws before the tracker is
        // touched.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
