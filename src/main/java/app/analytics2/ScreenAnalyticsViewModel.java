/*
 * ViewModel that keeps screen tracking across configuration changes by owning one
 * ScreenTrackerImpl. It passes each ScreenTracker call straight to that delegate after null
 * checks.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;


import app.labels.AnalyticsLabel;

import java.util.Map;

public final class ScreenAnalyticsViewModel extends ViewModel implements ScreenTracker {
    /**
     * Created with the view model and never replaced, so the current screen label lasts as long as
     * the view model does.
     */
    public final ScreenTrackerImpl delegate = new ScreenTrackerImpl();

    @Override
    public final void onBackPressed() {
        this.delegate.onBackPressed();
    }

    @Override
    public final void setScreen(final AnalyticsLabel screenName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.delegate.setScreen(screenName);
    }

    @Override
    public final void trackButtonClick(final ViewModel viewModel, final String buttonName, final Map<String, String> extraProperties) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.delegate.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
