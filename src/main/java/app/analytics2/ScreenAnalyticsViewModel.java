package app.analytics2;

import androidx.lifecycle.j1_2;

import app.labels.AnalyticsLabel;

import java.util.Map;

/**
 * View model that forwards all screen tracking to its own ScreenTrackerImpl.
 */
public final class ScreenAnalyticsViewModel extends j1_2 implements ScreenTracker {
    /**
     * One tracker per view model, so the current screen name is not shared between view models.
     */
    public final ScreenTrackerImpl delegate = new ScreenTrackerImpl();

    @Override
    public final void onBackPressed() {
        this.delegate.onBackPressed();
    }

    @Override
    public final void setScreen(final AnalyticsLabel screenName) {
        ah.g_2.G(screenName, "screenName");
        this.delegate.setScreen(screenName);
    }

    @Override
    public final void trackButtonClick(final j1_2 viewModel, final String buttonName, final Map<String, String> extraProperties) {
        ah.g_2.G(viewModel, "<this>");
        ah.g_2.G(buttonName, "buttonName");
        ah.g_2.G(extraProperties, "extraProperties");
        this.delegate.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
