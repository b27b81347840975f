/*
 * Click listener for the restore landing screen; clickId picks one of four actions on the
 * fragment's view model. Each click first logs a named event with an empty property map. Click 0
 * then dispatches a navigation step, clicks 0 and 1 launch a suspend action in the view model's
 * scope, and the remaining ids open a help link from string resources.
 */
package unnamed;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;

public final class RestoreLandingClickListener implements View.OnClickListener {
    public final RestoreLandingFragment fragment;
    public final int clickId;

    public RestoreLandingClickListener(RestoreLandingFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        HostFragment host = fragment;
        switch (clickId) {
            case 0: {
                // The cast requires the host's view model to be this type, or every click throws
                // ClassCastException.
                GoogleSignInViewModel3 viewModel = (GoogleSignInViewModel3) host.getViewModel();
                Analytics analytics = EventSink3.DEFAULT_PROPS;
                viewModel.log(viewModel, "connect", emptyMap);
                MultiStepFunction step = new MultiStepFunction(13);
                // The navigation step is dispatched before the coroutine is launched.
                viewModel.navigation.dispatch(step);
                // Launches suspend action mode 7 in the view model's scope; the two nulls and the
                // trailing 3 go to the launcher as given.
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null,
                        null, new RestoreSuspendAction(viewModel, 7), 3);
                return;
            }
            case 1: {
                GoogleSignInViewModel3 viewModel = (GoogleSignInViewModel3) host.getViewModel();
                Analytics analytics = EventSink3.DEFAULT_PROPS;
                viewModel.log(viewModel, "edit", emptyMap);
                // Same launch with action mode 5 and no navigation step before it.
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null,
                        null, new RestoreSuspendAction(viewModel, 5), 3);
                return;
            }
            case 2: {
                GoogleSignInViewModel3 viewModel = (GoogleSignInViewModel3) host.getViewModel();
                Analytics analytics = EventSink3.DEFAULT_PROPS;
                viewModel.log(viewModel, "restore.learn.more", emptyMap);
                // Opens a link resource; nothing is navigated or launched.
                viewModel.authRepository.openLink(R.string.link_duo_restore_learn_more_item);
                return;
            }
            default: {
                GoogleSignInViewModel3 viewModel = (GoogleSignInViewModel3) host.getViewModel();
                Analytics analytics = EventSink3.DEFAULT_PROPS;
                // Any clickId outside 0 to 2 comes here.
                viewModel.log(viewModel, "3pr.learn.more", emptyMap);
                viewModel.authRepository.openLink(R.string.link_3pr_learn_more_item);
                return;
            }
        }
    }
}
