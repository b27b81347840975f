/*
 * Routes the outcome of an activity launched from RestoreLandingFragment back into its
 * RestoreViewModel2. The kind given at construction fixes what a success does: kinds 0, 2 and 4 or
 * higher each launch a different sign-in coroutine in the view model scope, kind 1 first records
 * the third-party toggle event, and kind 3 starts the restore directly. Any result code other than
 * -1 (Activity.RESULT_OK) hands the returned Intent to handleSignInResult instead.
 */
package restore;

import androidx.activity.result.ActivityResult;

import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import app.tags.CoroutineBuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.labels.ToggleLabel;

public final class RestoreActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final RestoreLandingFragment fragment;

    public RestoreActivityResultCallback(RestoreLandingFragment restoreLandingFragment, int i) {
        this.kind = i;
        this.fragment = restoreLandingFragment;
    }

    /**
     * Every kind rejects a null result first, then branches on the result code alone. The failure
     * path is the same for all kinds; only the success path differs.
     */
    public final void handleResult(ActivityResult activityResult) {
        RestoreLandingFragment baseRestoreFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel2 viewModel = baseRestoreFragment.getViewModel();
                    // The coroutine runs in ViewModelKt's viewModelScope of the same view model
                    // instance it acts on, which is read from the fragment once per result.
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> SignInStatusRunnerKt.signInStatusRunner(viewModel, (Continuation) continuation), 3);
                    return;
                } else {
                    baseRestoreFragment.getViewModel().handleSignInResult(activityResult.getData());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel2 viewModel = baseRestoreFragment.getViewModel();
                    // The toggle event is logged with true before the coroutine starts, and only
                    // on success; a non-OK result logs nothing.
                    viewModel.trackEvent(ToggleLabel.TPR_TOGGLE_NAME, true);
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> SignInDispatchCoroutineKt.signInDispatchCoroutine(viewModel, (Continuation) continuation), 3);
                    return;
                } else {
                    baseRestoreFragment.getViewModel().handleSignInResult(activityResult.getData());
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel2 viewModel = baseRestoreFragment.getViewModel();
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> SignInPromptCoroutineKt.signInPromptCoroutine(viewModel, (Continuation) continuation), 3);
                    return;
                } else {
                    baseRestoreFragment.getViewModel().handleSignInResult(activityResult.getData());
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    // Kind 3 calls startRestore directly instead of launching a coroutine from
                    // this callback.
                    baseRestoreFragment.getViewModel().startRestore();
                    return;
                } else {
                    baseRestoreFragment.getViewModel().handleSignInResult(activityResult.getData());
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    RestoreViewModel2 viewModel = baseRestoreFragment.getViewModel();
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> SignInLaunchCoroutineKt.signInLaunchCoroutine(viewModel, (Continuation) continuation), 3);
                    return;
                } else {
                    // For example, a result code of 0 (RESULT_CANCELED) lands here, and
                    // handleSignInResult receives getData() unchanged, which may be null.
                    baseRestoreFragment.getViewModel().handleSignInResult(activityResult.getData());
                    return;
                }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Every kind forwards to handleResult, which does the per-kind branching.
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
