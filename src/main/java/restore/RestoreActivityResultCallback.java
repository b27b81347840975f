package restore;

import androidx.activity.result.ActivityResult;

import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;

import activityresult.ActivityResultCallback;
import app.tags.CoroutineBuildersKt;
import app.ui.helpers.ComposeHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.labels.ToggleLabel;

/**
 * Handles results of activities started from the restore landing screen. Kind selects the
 * follow-up after RESULT_OK. Every kind passes any other result code, along with its data, to
 * handleSignInResult.
 */
public final class RestoreActivityResultCallback implements ActivityResultCallback {
    public final int kind;
    public final RestoreLandingFragment fragment;

    public RestoreActivityResultCallback(RestoreLandingFragment restoreLandingFragment, int i) {
        this.kind = i;
        this.fragment = restoreLandingFragment;
    }

    public final void handleResult(ActivityResult activityResult) {
        BaseRestoreFragment baseRestoreFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. Cancelled and all other codes take the else branch.
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel viewModel = (RestoreViewModel) baseRestoreFragment.getViewModel();
                    CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SignInResultCoroutine(viewModel, null), 3);
                    return;
                } else {
                    ((RestoreViewModel) baseRestoreFragment.getViewModel()).handleSignInResult(activityResult.getData());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel viewModel = (RestoreViewModel) baseRestoreFragment.getViewModel();
                    // Only kind 1 records the third-party toggle analytics event, and it does so
                    // before dispatching the coroutine.
                    viewModel.trackEvent(viewModel, ToggleLabel.TPR_TOGGLE_NAME, true);
                    CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SignInDispatchCoroutine(viewModel, null), 3);
                    return;
                } else {
                    ((RestoreViewModel) baseRestoreFragment.getViewModel()).handleSignInResult(activityResult.getData());
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel viewModel = (RestoreViewModel) baseRestoreFragment.getViewModel();
                    CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SignInPromptCoroutine(viewModel, null), 3);
                    return;
                } else {
                    ((RestoreViewModel) baseRestoreFragment.getViewModel()).handleSignInResult(activityResult.getData());
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    ((RestoreViewModel) baseRestoreFragment.getViewModel()).startRestore();
                    return;
                } else {
                    ((RestoreViewModel) baseRestoreFragment.getViewModel()).handleSignInResult(activityResult.getData());
                    return;
                }
            // Kind 4 and every other value land here and start the same sign-in launch coroutine
            // as RestoreLandingAction kind 6.
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel viewModel = (RestoreViewModel) baseRestoreFragment.getViewModel();
                    CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SignInLaunchCoroutine(viewModel, null), 3);
                    return;
                } else {
                    ((RestoreViewModel) baseRestoreFragment.getViewModel()).handleSignInResult(activityResult.getData());
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                handleResult((ActivityResult) obj);
                return;
            case 1:
                handleResult((ActivityResult) obj);
                return;
            case 2:
                handleResult((ActivityResult) obj);
                return;
            case 3:
                handleResult((ActivityResult) obj);
                return;
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }
}
