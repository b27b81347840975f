/*
 * View model for the restore flow. It builds its RestoreManager once from the given
 * RestoreDependencies and implements ScreenTracker by delegating each call to its own
 * ScreenTrackerImpl. Each override checks its arguments for null, as non-null Kotlin parameters
 * require, and then forwards them unchanged.
 */
package restore;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import com.welsarix.duomobile.ui.base.BaseViewModel;

public final class RestoreFlowViewModelImpl extends BaseViewModel implements ScreenTracker {
    /**
     * Built by the factory in the constructor, so if build throws, the view model is never
     * created.
     */
    public final RestoreManager restoreFlowManager;
    public final ScreenTrackerImpl screenTracker = new ScreenTrackerImpl();

    public RestoreFlowViewModelImpl(RestoreDependencies restoreFlowManagerFactory) {
        Intrinsics.checkNotNullParameter(restoreFlowManagerFactory, "restoreFlowManagerFactory");
        this.restoreFlowManager = restoreFlowManagerFactory.build();
    }

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        this.screenTracker.onBackPressed();
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenTracker.setScreen(screenName);
    }
}
