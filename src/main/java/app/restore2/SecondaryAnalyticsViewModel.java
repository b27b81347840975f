/*
 * View model that forwards screen, back-press and button-click events unchanged to its own
 * ScreenTrackerImpl, created with each instance.
 */
package app.restore2;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;

import kotlin.jvm.internal.Intrinsics;

import app.labels.AnalyticsLabel;

import java.util.Map;

public final class SecondaryAnalyticsViewModel extends BaseViewModel implements ScreenTracker {
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();
    /**
     * Mutable flag starting false, with no logic attached in this class.
     */
    public boolean isShowing;

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        tracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        tracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // The null checks run first, so the tracker never sees a null argument.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        tracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
