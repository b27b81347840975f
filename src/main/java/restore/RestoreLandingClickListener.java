/*
 * Handles clicks on the restore landing screen's buttons, with index choosing the action. Index 0
 * opens the Duo Restore learn-more link, 1 opens the third-party restore learn-more link, and 2
 * starts connecting to Drive. Any other value signs out and asks for sign-in again. Every branch
 * first logs a button click with an empty property map through the fragment's RestoreViewModel2,
 * then acts on that same view model.
 */
package restore;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import androidx.lifecycle.ViewModelKt;

import pelrozo.SignInUtils;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.tags.CoroutineBuildersKt;

public final class RestoreLandingClickListener implements View.OnClickListener
{
    /**
     * Fixed when the listener is created; the switch below shows that one class serves several
     * different buttons.
     */
    public final int index;
    public final RestoreLandingFragment fragment;
    
    public RestoreLandingClickListener(final RestoreLandingFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // One empty map is shared by every branch as the click's extra analytics properties.
        final Map emptyMap = MapsKt.emptyMap();
        final int index = this.index;
        final RestoreLandingFragment fragment = this.fragment;
        switch (index) {
            // Any index other than 0, 1 or 2 lands here and is logged as "edit". It calls signOut
            // on the Google sign-in client built from the view model's app and sign-in options.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel2 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel2.trackButtonClick(restoreViewModel2, "edit", emptyMap);
                SignInUtils.getSignInClient(restoreViewModel2.getApp(), restoreViewModel2.getSignInOptions()).signOut();
                // The state becomes Disabled and the sign-in intent is emitted straight away,
                // without waiting for the sign-out to finish.
                restoreViewModel2.getMutableState().setValue(Disabled.INSTANCE);
                restoreViewModel2.emitSignInIntent();
                break;
            }
            case 2: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel3 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel3.trackButtonClick(restoreViewModel3, "connect", emptyMap);
                // The connecting dialog is queued before the coroutine is launched, so it is
                // already pending while signInIntentCoroutine runs. The coroutine runs in the view
                // model's scope and is cancelled when that view model is cleared.
                restoreViewModel3.enqueueAction(RestoreNavigationAction.CONNECTING_TO_DRIVE_DIALOG);
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(restoreViewModel3), null, 0, (Function2) (scope, continuation) -> SignInIntentCoroutineKt.signInIntentCoroutine(restoreViewModel3, (Continuation) continuation), 3);
                break;
            }
            case 1: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel4 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel4.trackButtonClick(restoreViewModel4, "3pr.learn.more", emptyMap);
                // Both learn-more branches only open a link taken from a string resource and
                // change no view model state.
                restoreViewModel4.getExternalActivityLauncher().openUrlResource(R.string.link_3pr_learn_more_item);
                break;
            }
            case 0: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel5 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel5.trackButtonClick(restoreViewModel5, "restore.learn.more", emptyMap);
                restoreViewModel5.getExternalActivityLauncher().openUrlResource(R.string.link_duo_restore_learn_more_item);
                break;
            }
        }
    }
}
