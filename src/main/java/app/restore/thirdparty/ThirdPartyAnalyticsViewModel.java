/*
 * View model that sends screen analytics through a ScreenTrackerImpl it creates for itself, and
 * holds a navigation factory passed in at construction. Every ScreenTracker call null-checks its
 * arguments and passes them unchanged to that tracker, which does all the tracking work.
 */
package app.restore.thirdparty;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.enrollment.EnrollmentNavigationFactory;
import app.labels.AnalyticsLabel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ThirdPartyAnalyticsViewModel extends BaseViewModel implements ScreenTracker {
    public final EnrollmentNavigationFactory analyticsDisclosureRouter;
    /**
     * One tracker per instance, created in the constructor and never replaced.
     */
    public final ScreenTrackerImpl analyticsTracker;

    public ThirdPartyAnalyticsViewModel(EnrollmentNavigationFactory analyticsDisclosureRouter) {
        // A null router throws at construction and not later, when it is first used.
        Intrinsics.checkNotNullParameter(analyticsDisclosureRouter, "analyticsDisclosureRouter");
        this.analyticsDisclosureRouter = analyticsDisclosureRouter;
        this.analyticsTracker = new ScreenTrackerImpl();
    }

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // "<this>" is the name the check reports for the view model the click is tracked against.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analyticsTracker.setScreen(screenName);
    }
}
