/*
 * Reacts to the restore landing screen's two switches by first putting the tapped switch back to
 * its previous position and then letting the fragment's RestoreViewModel2 decide what happens
 * next. Turning a switch on starts a sign-in path. Turning the Duo switch off, or the third-party
 * switch off while deleted accounts exist, queues a confirmation dialog; turning the third-party
 * switch off with no deleted accounts calls startRestore at once. Each change is logged with the
 * switch's ToggleLabel and new checked value before any other view model call.
 */
package restore;

import android.widget.CompoundButton;

import app.labels.ToggleLabel;
import app.ui.binding.RestoreLandingBinding;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.tags.CoroutineBuildersKt;

/**
 * Shared checked-change listener. Index 0 handles the Duo toggle and 1 the third-party restore
 * toggle; any other index does nothing.
 */
public final class RestoreLandingToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final int index;
    /**
     * Must be a RestoreLandingFragment for indices 0 and 1, since both branches cast it. Any other
     * type fails with ClassCastException only when one of those switches changes.
     */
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
                // Any other index was material's Chip passing the change to its own listener (R8
                // merged that lambda into this class); the library's Chip does that itself.
                break;
            }
            case 1: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // A null binding fails checkNotNull here, so a change that arrives while the
                // fragment has no view binding throws.
                final RestoreLandingBinding binding = ((RestoreLandingFragment)target).binding;
                Intrinsics.checkNotNull(binding);
                // isChecked ^ true is the opposite of the new value, so after the tap the switch
                // shows its old state. For example, switching it on leaves it displayed as off.
                binding.thirdPartySwitch.setCheckedSilently(isChecked ^ true);
                final ToggleLabel tpr_TOGGLE_NAME = ToggleLabel.TPR_TOGGLE_NAME;
                if (isChecked) {
                    final RestoreViewModel2 restoreViewModel2 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                    restoreViewModel2.trackEvent(tpr_TOGGLE_NAME, true);
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(restoreViewModel2), null, 0, (Function2) (scope, continuation) -> SignInDispatchCoroutineKt.signInDispatchCoroutine(restoreViewModel2, (Continuation) continuation), 3);
                    break;
                }
                final RestoreViewModel2 restoreViewModel3 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                restoreViewModel3.trackEvent(tpr_TOGGLE_NAME, false);
                // Turning third-party restore off goes through a confirmation dialog only when the
                // repository reports deleted accounts; otherwise startRestore runs straight away.
                if (restoreViewModel3.getAccountsRepository().hasDeletedAccounts()) {
                    restoreViewModel3.enqueueAction(RestoreNavigationAction.DISABLE_THIRD_PARTY_RESTORE_DIALOG);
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
                binding2.restoreItem.setCheckedSilently(isChecked ^ true);
                final ToggleLabel duo_TOGGLE_NAME = ToggleLabel.DUO_TOGGLE_NAME;
                if (isChecked) {
                    final RestoreViewModel2 restoreViewModel4 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                    restoreViewModel4.trackEvent(duo_TOGGLE_NAME, true);
                    // If backup and restore is already enabled, turning the Duo switch on only
                    // logs the event. The sign-in intent is emitted only when it is disabled.
                    if (!restoreViewModel4.getDuoRestoreSettings().isBackupAndRestoreEnabled()) {
                        restoreViewModel4.emitSignInIntent();
                        break;
                    }
                    break;
                }
                else {
                    final RestoreViewModel2 restoreViewModel5 = (RestoreViewModel2)((RestoreLandingFragment)target).getViewModel();
                    restoreViewModel5.trackEvent(duo_TOGGLE_NAME, false);
                    restoreViewModel5.enqueueAction(RestoreNavigationAction.DISABLE_DUO_RESTORE_DIALOG);
                    break;
                }
            }
        }
    }
}
