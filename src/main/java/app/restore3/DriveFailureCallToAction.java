/*
 * View model for the drive-failure call to action: it reports the DRIVE_FAILURE type, shows the
 * resource set for code 0 and forwards screen and button tracking to its own ScreenTrackerImpl.
 * When the action is taken it calls trackAction(1, 1), then passes
 * R.string.connecting_to_drive_message to navigateToId, and only then launches the
 * restore-or-refresh coroutine. The tracker and the resources are built in the constructor, so
 * every tracking call relies on construction having finished.
 */
package app.restore3;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.analytics2.UserPropertyLogger;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duomobile.R;

import java.util.Map;

import restore.RestoreErrorChecker;
import restore.RestoreManager;

public final class DriveFailureCallToAction extends BaseCallToActionViewModel implements ScreenTracker {
    public final RestoreErrorChecker backupConnectionManager;
    public final CallToActionRepository callToActionRepository;
    public final RestoreManager restoreManager;
    public final ScreenTrackerImpl screenTracker;
    /**
     * events and eventsSource refer to the same OwnerScopedLiveData instance, so a value set
     * through one is seen through the other.
     */
    public final OwnerScopedLiveData eventsSource;
    public final OwnerScopedLiveData events;
    public final CallToActionResources viewData;

    /**
     * restoreManager is stored without a null check, unlike the other three arguments.
     */
    public DriveFailureCallToAction(RestoreErrorChecker backupConnectionManager, CallToActionRepository callToActionRepository, RestoreManager restoreManager, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(backupConnectionManager, "backupConnectionManager");
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.backupConnectionManager = backupConnectionManager;
        this.callToActionRepository = callToActionRepository;
        this.restoreManager = restoreManager;
        this.screenTracker = new ScreenTrackerImpl();
        this.eventsSource = new OwnerScopedLiveData();
        this.events = eventsSource;
        // Code 0 has no case of its own in CallToActionResources, so this takes the default,
        // backup-disconnected resource set.
        this.viewData = new CallToActionResources(0);
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.screenTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map<String, String> extraProperties) {
        // The receiver is checked under the label "<this>", and all three arguments go unchanged
        // to the shared tracker.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override
    public final CallToActionType getType() {
        return CallToActionType.DRIVE_FAILURE;
    }

    @Override
    public final CtaStyle getStyle() {
        return this.viewData;
    }

    @Override
    public final void performAction() {
        trackAction(1, 1);
        navigateToId(R.string.connecting_to_drive_message);
        // restoreIntentOrRefresh receives this view model and runs in its view-model scope.
        RestoreIntentCoroutineKt.launchRestoreIntentOrRefresh(this);
    }
}
