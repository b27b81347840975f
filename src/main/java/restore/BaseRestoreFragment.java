/*
 * Base fragment for restore sign-in screens. It receives its view model through bindViewModel and
 * observes three LiveData streams from it once the view exists. Activity results reach the view
 * model by two routes: the launcher built in the constructor, which ends in handleActivityResult,
 * and the onActivityResult override for request code 400. bindViewModel must run before anything
 * that calls getViewModel, which throws until the field is set.
 */
package restore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import analytics.events.AccountChooserOutcomeEvent;
import analytics.events.PermissionOutcomeEvent;
import app.analytics2.ScreenTracker;
import app.core.ViewModelHost;
import app.push.ui.LiveDataCallbackAdapter;
import app.tags.CoroutineBuildersKt;
import app.ui.helpers.ComposeHelpers;
import b.ActivityResultLauncher;
import io.Analytics;

public abstract class BaseRestoreFragment extends Fragment implements ViewModelHost {
    /**
     * Set once in the constructor; its results arrive through ResultCallbackWrapper, which calls
     * handleActivityResult.
     */
    public final ActivityResultLauncher activityResultLauncher;
    public BaseSignInViewModel viewModel;
    public final Class viewModelClass;

    public BaseRestoreFragment(Class cls) {
        this.viewModelClass = cls;
        this.activityResultLauncher = c0(new ResultCallbackWrapper(this, 1), new c.c_2());
    }

    public static final void handleActivityResult(BaseRestoreFragment baseRestoreFragment, ActivityResult activityResult) {
        baseRestoreFragment.getClass();
        // -1 is Activity.RESULT_OK. On success an AccountChooserOutcomeEvent is sent and a
        // SignInStatusRunner coroutine is launched in the view model scope. Any other code,
        // including a cancel, passes the returned Intent, which may be null, to
        // handleSignInResult.
        if (activityResult.getResultCode() == -1) {
            BaseSignInViewModel viewModel = baseRestoreFragment.getViewModel();
            viewModel.eventSink.send(new AccountChooserOutcomeEvent(1));
            CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SignInStatusRunner(viewModel, null), 3);
            return;
        }

        Intent data = activityResult.getData();
        baseRestoreFragment.getViewModel().handleSignInResult(data);
    }

    @Override
    public final void bindViewModel(ViewModel viewModel) {
        // Class.cast throws ClassCastException if the view model is not of viewModelClass, and
        // returns null for a null argument, which checkNotNull then rejects.
        Object cast = this.viewModelClass.cast(viewModel);
        Intrinsics.checkNotNull(cast);
        this.viewModel = (BaseSignInViewModel) cast;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseSignInViewModel viewModel = getViewModel();
        // The observers are tied to the view lifecycle owner, so LiveData drops them when the view
        // is destroyed, and the next onViewCreated adds them again.
        viewModel.getLaunchIntent().observe(getViewLifecycleOwner(), new LiveDataCallbackAdapter(5, new RestoreNavigationLambda(this, 0)));
        BaseSignInViewModel viewModel2 = getViewModel();
        viewModel2.getSignInIntent().observe(getViewLifecycleOwner(), new LiveDataCallbackAdapter(5, new RestoreNavigationLambda(this, 1)));
        BaseSignInViewModel viewModel3 = getViewModel();
        viewModel3.getResultData().observe(getViewLifecycleOwner(), new LiveDataCallbackAdapter(5, new RestoreNavigationLambda(this, 2)));
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 400 is handled here. On RESULT_OK (-1) a SilentSignInLauncher
        // coroutine runs in the view model scope; otherwise a PermissionOutcomeEvent is sent.
        if (i == 400) {
            BaseSignInViewModel viewModel = getViewModel();
            Analytics.trackActivityResult();
            if (i2 == -1) {
                CoroutineBuildersKt.launch(ComposeHelpers.getViewModelScope(viewModel), null, 0, new SilentSignInLauncher(viewModel, null), 3);
            } else {
                viewModel.eventSink.send(new PermissionOutcomeEvent(2));
            }
        }
    }

    public ScreenTracker getScreenTracker() {
        // This casts the view model, so a BaseSignInViewModel that does not implement
        // ScreenTracker throws ClassCastException here unless a subclass overrides the method.
        return (ScreenTracker) getViewModel();
    }

    public final BaseSignInViewModel getViewModel() {
        BaseSignInViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
