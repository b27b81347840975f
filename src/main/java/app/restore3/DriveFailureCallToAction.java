package app.restore3;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.analytics2.UserPropertyLogger;
import app.labels.AnalyticsLabel;
import app.tags.CoroutineBuildersKt;
import app.ui.helpers.ComposeHelpers;
import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duomobile.R;

import java.util.Map;

import restore.RestoreErrorChecker;
import restore.RestoreManager;

/**
 * Call to action for Drive failures; its screen-tracking calls are forwarded to its own
 * ScreenTrackerImpl.
 */
public final class DriveFailureCallToAction extends BaseCallToActionViewModel implements ScreenTracker {
    public final RestoreErrorChecker backupConnectionManager;
    public final CallToActionRepository callToActionRepository;
    public final RestoreManager restoreManager;
    public final ScreenTrackerImpl screenTracker;
    public final OwnerScopedLiveData eventsSource;
    public final OwnerScopedLiveData events;
    public final CallToActionResources viewData;

    public DriveFailureCallToAction(RestoreErrorChecker backupConnectionManager, CallToActionRepository callToActionRepository, RestoreManager restoreManager, UserPropertyLogger analyticsEmitter) {
        Intrinsics.G(backupConnectionManager, "backupConnectionManager");
        Intrinsics.G(callToActionRepository, "callToActionRepository");
        Intrinsics.G(analyticsEmitter, "analyticsEmitter");
        super(callToActionRepository, analyticsEmitter);
        this.backupConnectionManager = backupConnectionManager;
        this.callToActionRepository = callToActionRepository;
        this.restoreManager = restoreManager;
        this.screenTracker = new ScreenTrackerImpl();
        this.eventsSource = new OwnerScopedLiveData();
        // events and eventsSource refer to the same object.
        this.events = eventsSource;
        // Type 0 falls to the default branch, the backup-disconnected resources.
        this.viewData = new CallToActionResources(0);
    }

    @Override
    public final void setScreenName(AnalyticsLabel screenName) {
        Intrinsics.G(screenName, "screenName");
        this.screenTracker.setScreenName(screenName);
    }

    @Override
    public final void logScreenView() {
        this.screenTracker.logScreenView();
    }

    @Override
    public final void logButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.G(viewModel, "<this>");
        Intrinsics.G(buttonName, "buttonName");
        Intrinsics.G(extraProperties, "extraProperties");
        this.screenTracker.logButtonClick(viewModel, buttonName, extraProperties);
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
        // Logs the tap and shows the connecting message before the coroutine starts, so the
        // loading state is already visible while it runs.
        logCallToActionEvent(1, 1);
        showLoading(R.string.connecting_to_drive_message);
        // RestoreIntentCoroutine receives this view model and runs in its view-model scope.
        CoroutineBuildersKt.K0(ComposeHelpers.getViewModelScope(this), null, 0, new RestoreIntentCoroutine(this, null), 3);
    }
}
