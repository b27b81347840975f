/*
 * View model that forwards screen analytics to its own ScreenTrackerImpl and keeps the navigation
 * factory given at construction. Each ScreenTracker method checks its arguments for null and
 * passes them on unchanged.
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

public final class SetPasswordAnalyticsViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * ThirdPartyInstructionClickListener reads this to resolve where its later button goes.
     */
    public final EnrollmentNavigationFactory analyticsDisclosureRouter;
    /**
     * Created anew for each view model, so no two instances share one tracker.
     */
    public final ScreenTrackerImpl analyticsTracker;

    public SetPasswordAnalyticsViewModel(EnrollmentNavigationFactory analyticsDisclosureRouter) {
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
        // The first argument is the view model the click belongs to;
        // ThirdPartyInstructionClickListener passes this same object.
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
