package restore;

import android.widget.CompoundButton;

import app.labels.ToggleLabel;
import app.ui.binding.RestoreLandingBinding;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;
import com.google.android.material.chip.Chip;
import kotlin.jvm.internal.Intrinsics;
import app.tags.CoroutineBuildersKt;
import app.ui.helpers.ComposeHelpers;

/**
 * Shared checked-change listener. Index 0 handles the Duo toggle and 1 the third-party restore
 * toggle; any other index passes the event to the Chip's i field when it is non-null.
 */
public final class RestoreLandingToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final int index;
    public final Object target;
    
    public RestoreLandingToggleListener(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        final int index = this.index;
        final Object target = this.target;
        switch (index) {
            default: {
                final CompoundButton.OnCheckedChangeListener listener = ((Chip)target).i;
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                    break;
                }
                break;
            }
            case 1: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The binding exists only while the fragment's view does. checkNotNull throws if
                // this fires after the view is gone.
                final RestoreLandingBinding binding = ((RestoreLandingFragment)target).binding;
                Intrinsics.checkNotNull(binding);
                // Called with the inverse of the new checked state, before any view model work.
                binding.tprToggle.b(isChecked ^ true);
                final ToggleLabel tpr_TOGGLE_NAME = ToggleLabel.TPR_TOGGLE_NAME;
                // Turning third-party restore on launches the sign-in dispatch coroutine. Turning
                // it off goes to DISABLE_THIRD_PARTY_RESTORE only when deleted accounts exist, and
                // otherwise starts the restore directly.
                if (isChecked) {
                    final RestoreViewModel2 restoreViewModel2 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                    restoreViewModel2.trackEvent(restoreViewModel2, tpr_TOGGLE_NAME, true);
                    CoroutineBuildersKt.K0(ComposeHelpers.getViewModelScope(restoreViewModel2), null, 0, new SignInDispatchCoroutine(restoreViewModel2, null), 3);
                    break;
                }
                final RestoreViewModel2 restoreViewModel3 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                restoreViewModel3.trackEvent(restoreViewModel3, tpr_TOGGLE_NAME, false);
                if (restoreViewModel3.accountsRepository.hasDeletedAccounts()) {
                    restoreViewModel3.pendingAction.m(RestoreNavigationAction.DISABLE_THIRD_PARTY_RESTORE);
                    break;
                }
                restoreViewModel3.startRestore();
                break;
            }
            case 0: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(target, "this$0");
                final RestoreLandingBinding binding2 = ((RestoreLandingFragment)target).binding;
                Intrinsics.checkNotNull(binding2);
                binding2.duoToggle.b(isChecked ^ true);
                final ToggleLabel duo_TOGGLE_NAME = ToggleLabel.DUO_TOGGLE_NAME;
                // Turning Duo on emits a sign-in intent only when backup and restore is not
                // already enabled. Turning it off always goes to DISABLE_DUO_RESTORE. Both
                // directions log the new state first.
                if (isChecked) {
                    final RestoreViewModel2 restoreViewModel4 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                    restoreViewModel4.trackEvent(restoreViewModel4, duo_TOGGLE_NAME, true);
                    if (!restoreViewModel4.restoreSettings.isBackupAndRestoreEnabled()) {
                        restoreViewModel4.emitSignInIntent();
                        break;
                    }
                    break;
                }
                else {
                    final RestoreViewModel2 restoreViewModel5 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                    restoreViewModel5.trackEvent(restoreViewModel5, duo_TOGGLE_NAME, false);
                    restoreViewModel5.pendingAction.m(RestoreNavigationAction.DISABLE_DUO_RESTORE);
                    break;
                }
            }
        }
    }
}
