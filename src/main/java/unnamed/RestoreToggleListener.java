/*
 * Handles changes to the two restore switches on the landing fragment: which 0 drives the Duo
 * toggle and any other value drives the TPR toggle. On each change, the listener first sets the
 * switch silently to the opposite of the requested value. It then logs the toggle with the
 * requested value and starts the matching flow on the fragment's view model. The visible switch
 * state is therefore left to that later flow.
 */
package unnamed;

import android.widget.CompoundButton;

import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;
import com.welsarix.duomobile.widgets.TextSwitchView;

public final class RestoreToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int which;
    public final RestoreLandingFragment fragment;

    public RestoreToggleListener(RestoreLandingFragment restoreLandingFragment, int switchIndex) {
        this.which = switchIndex;
        this.fragment = restoreLandingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.which) {
            case 0:
                PushInfoBinding pushInfoBinding = this.fragment.binding;
                // getClass works as a null check, so a null binding throws NullPointerException
                // before any switch is touched.
                pushInfoBinding.getClass();
                ((TextSwitchView) pushInfoBinding.duoToggle).setCheckedSilently(!z);
                AnalyticsEvent analyticsEvent = AnalyticsEvent.DUO_TOGGLE_NAME;
                if (z) {
                    GoogleSignInViewModel3 viewModel = (GoogleSignInViewModel3) this.fragment.getViewModel();
                    viewModel.analytics.logToggle(viewModel, analyticsEvent, true);
                    // Turning the toggle on launches recovery only when the session is not already
                    // active. Otherwise it only logs the change.
                    if (!viewModel.session.isActive()) {
                        GoogleSignInViewModel.launchRecovery(viewModel);
                    }
                    return;
                }
                GoogleSignInViewModel3 viewModel2 = (GoogleSignInViewModel3) this.fragment.getViewModel();
                viewModel2.analytics.logToggle(viewModel2, analyticsEvent, false);
                viewModel2.dispatcher.dispatch(new MultiStepFunction(12));
                return;
            default:
                PushInfoBinding pushInfoBinding2 = this.fragment.binding;
                pushInfoBinding2.getClass();
                ((TextSwitchView) pushInfoBinding2.tprToggle).setCheckedSilently(!z);
                AnalyticsEvent analyticsEvent2 = AnalyticsEvent.TPR_TOGGLE_NAME;
                if (z) {
                    GoogleSignInViewModel3 viewModel3 = (GoogleSignInViewModel3) this.fragment.getViewModel();
                    viewModel3.analytics.logToggle(viewModel3, analyticsEvent2, true);
                    // Turning the TPR toggle on launches RestoreSuspendAction in the view model's
                    // scope. The nulls and trailing 3 go to CoroutineLauncher unchanged.
                    CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel3), null, null, new RestoreSuspendAction(viewModel3, 3), 3);
                    return;
                }
                GoogleSignInViewModel3 viewModel4 = (GoogleSignInViewModel3) this.fragment.getViewModel();
                viewModel4.analytics.logToggle(viewModel4, analyticsEvent2, false);
                // Turning it off dispatches MultiStepFunction(15) when linked accounts exist, and
                // otherwise calls startSync directly.
                if (((AccountRepository2) viewModel4.signInHelper).hasLinkedAccounts()) {
                    viewModel4.dispatcher.dispatch(new MultiStepFunction(15));
                } else {
                    viewModel4.startSync();
                }
                return;
        }
    }
}
