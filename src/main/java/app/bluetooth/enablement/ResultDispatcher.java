/*
 * Receives activity results for several fragments. The index chosen at construction picks both the
 * result type and the fragment type the owner is cast to. onActivityResult sends permission maps
 * to handlePermissionResult (index 0 and the default), activity results to handleActivityResult (1
 * and 3), and handles the notification permission boolean (2) inline. Each branch forwards to that
 * fragment's view model, so the owner and the index must be paired correctly or the cast fails.
 */
package app.bluetooth.enablement;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pelrozo.BackupClientStub;
import pelrozo.DuoSignInRequirement;
import pelrozo.SignInError;

import analytics.UiActionHandler;

import app.analytics2.ScreenTrackerImpl;

import com.welsarix.duomobile.ui.base.BackHandlingFragment;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import com.welsarix.duomobile.ui.bluetooth_enablement.BluetoothEnablementFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentNotificationPermissionFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothAdapterEnablementFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothPermissionsFragment;

import app.enrollment.NotificationPermissionViewModel;

import analytics.events.PostNotificationsAllowedEvent;
import analytics.events.PostNotificationsDeniedEvent;

import io.Analytics;

import java.util.Map;

import app.bluetooth.BluetoothAdapterPermissionViewModel;

import app.restore3.DriveAuthFragment;
import app.restore3.DriveFailureCallToAction;
import app.restore3.RestoreRefreshCoroutineKt;
import app.restore3.SignInFailureNavigation;

public final class ResultDispatcher implements ActivityResultCallback {
    public final BackHandlingFragment owner;
    /**
     * 0 is bluetooth enablement, 1 drive auth, 2 notification permission, 3 adapter enablement,
     * and any other value the OS bluetooth permissions fragment.
     */
    public final int index;

    public ResultDispatcher(BackHandlingFragment backHandlingFragment, int i) {
        this.index = i;
        this.owner = backHandlingFragment;
    }

    public final void handleActivityResult(ActivityResult activityResult) {
        int i = this.index;
        BackHandlingFragment backHandlingFragment = this.owner;
        switch (i) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                DriveAuthFragment driveAuthFragment = (DriveAuthFragment) backHandlingFragment;
                // -1 is Activity.RESULT_OK. On success the restore states are refreshed in a
                // coroutine on the view model's scope, so the work is cancelled along with the
                // view model.
                if (activityResult.getResultCode() == -1) {
                    DriveFailureCallToAction driveFailureCallToAction = driveAuthFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(driveFailureCallToAction), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> RestoreRefreshCoroutineKt.refreshRestoreStates(driveFailureCallToAction, continuation));
                    break;
                } else {
                    DriveFailureCallToAction driveFailureCallToAction2 = driveAuthFragment.getViewModel();
                    // DuoSignInRequirement navigates on failure and BackupClientStub takes the
                    // loading dialog down. Any other state throws IllegalStateException, so a new state
                    // type needs its own branch here.
                    SignInError signInState = driveFailureCallToAction2.restoreManager.handleSignInResult(activityResult.getData()).errorState;
                    if (signInState instanceof DuoSignInRequirement) {
                        Analytics.log();
                        SignInFailureNavigation signInFailureNavigation = SignInFailureNavigation.navigateOnFailure;
                        // The failure navigation is requested by setting the events value rather
                        // than by navigating here.
                        driveFailureCallToAction2.events.setValue(signInFailureNavigation);
                        break;
                    } else {
                        if (!(signInState instanceof BackupClientStub)) {
                            throw new IllegalStateException("Unknown sign in error state " + signInState);
                        }
                        Analytics.log();
                        BaseViewModel.hideLoadingDialog(driveFailureCallToAction2);
                        break;
                    }
                }
            // Index 3 lands here: the result itself is ignored and the adapter view model rechecks
            // the permission state.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
                ((BluetoothAdapterPermissionViewModel) ((OsPwlBluetoothAdapterEnablementFragment) backHandlingFragment).getViewModel()).checkPermissionState();
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0:
                handlePermissionResult((Map) obj);
                break;
            case 1:
                handleActivityResult((ActivityResult) obj);
                break;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                NotificationPermissionViewModel presenter = ((EnrollmentNotificationPermissionFragment) this.owner).getPresenter();
                ScreenTrackerImpl screenTrackerImpl = presenter.tracker;
                // If granted, log the allowed event and post a UiActionHandler built from the
                // presenter to its eventChannel. If denied, log the denied event and set
                // mutableState to true.
                if (booleanValue) {
                    PostNotificationsAllowedEvent postNotificationsAllowedEvent = PostNotificationsAllowedEvent.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postNotificationsAllowedEvent, "analyticsEvent");
                    screenTrackerImpl.trackEvent(presenter, postNotificationsAllowedEvent);
                    UiActionHandler uiActionHandler = new UiActionHandler(24, presenter);
                    presenter.eventChannel.setValue(uiActionHandler);
                } else {
                    PostNotificationsDeniedEvent postNotificationsDeniedEvent = PostNotificationsDeniedEvent.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postNotificationsDeniedEvent, "analyticsEvent");
                    screenTrackerImpl.trackEvent(presenter, postNotificationsDeniedEvent);
                    presenter.mutableState.setValue(Boolean.TRUE);
                }
                break;
            case 3:
                handleActivityResult((ActivityResult) obj);
                break;
            default:
                // Indexes 4 and up share handlePermissionResult with index 0 but reach a different
                // fragment.
                handlePermissionResult((Map) obj);
                break;
        }
    }

    public final void handlePermissionResult(Map map) {
        int i = this.index;
        BackHandlingFragment backHandlingFragment = this.owner;
        switch (i) {
            case 0:
                // The grant map is only null-checked; BluetoothEnablementViewModel decides from
                // its feature flag and its own connect-permission check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "it");
                ((BluetoothEnablementFragment) backHandlingFragment).getPresenter().onPermissionsResult();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "it");
                ((OsPwlBluetoothPermissionsFragment) backHandlingFragment).getViewModel().onPermissionsResult();
                break;
        }
    }
}
