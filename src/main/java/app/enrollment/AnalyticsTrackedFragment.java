/*
 * A view model (it extends BaseViewModel) that sends each ScreenTracker call to its own
 * ScreenTrackerImpl, after Kotlin-style null checks on the reference arguments.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTrackedFragment extends BaseViewModel implements ScreenTracker {
    /**
     * Each instance owns one tracker, made when the instance is built. All three overrides
     * delegate to it, so whatever setScreen records stays in this instance's tracker.
     */
    public final ScreenTrackerImpl analytics = new ScreenTrackerImpl();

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
        // "<this>" is the receiver name of a Kotlin extension function. A null viewModel throws
        // here, naming that label, before anything is tracked.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
