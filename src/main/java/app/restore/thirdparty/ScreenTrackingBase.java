/*
 * Implements ScreenTracker for a view model by forwarding setScreen, onBackPressed and
 * trackButtonClick to a ScreenTrackerImpl it owns, after rejecting null arguments.
 */
package app.restore.thirdparty;

import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackingBase extends BaseViewModel implements ScreenTracker {
    /**
     * Each instance has its own tracker, so a screen set here applies only to this instance's
     * later calls.
     */
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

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
        // The tracked view model is passed in explicitly rather than assumed to be this one.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.tracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
