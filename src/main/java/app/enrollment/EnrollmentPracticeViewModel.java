/*
 * View model for the practice screen. It holds the screen's arguments and navigation options and
 * passes every ScreenTracker call on to its own ScreenTrackerImpl. PracticeButtonListener reads
 * args and posts PracticeNavigationAction events, which use navOptions for their transitions.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavOptions;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentPracticeViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * Stays null until it is assigned. While it is null, the practice buttons record clicks but do
     * not navigate.
     */
    public EnrollmentPracticeArgs args;
    /**
     * Shared by both practice buttons, so approve and deny navigate with the same standard enter,
     * exit and pop animations.
     */
    public final NavOptions navOptions = new NavOptions(false, false, -1, false, false, R.anim.nav_standard_enter,
            R.anim.nav_standard_exit, R.anim.nav_standard_pop_enter, R.anim.nav_standard_pop_exit);
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

    @Override
    public final void trackButtonClick(ViewModel $this$trackButtonClick, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter($this$trackButtonClick, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        // The view model passes itself as the receiver, so the click is attributed to this
        // screen's tracker.
        this.tracker.trackButtonClick($this$trackButtonClick, buttonName, extraProperties);
    }

    @Override
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.tracker.setScreen(screenName);
    }
}
