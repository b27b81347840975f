package restore;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import pelrozo.SignInUtils;
import c0.TaskListener;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.tags.CoroutineBuildersKt;
import app.ui.helpers.ComposeHelpers;

/**
 * One listener class serves four landing buttons. Index 0 opens the Duo Restore learn-more link, 1
 * opens the 3PR learn-more link, 2 connects, and any other value edits.
 */
public final class RestoreLandingClickListener implements View.OnClickListener
{
    public final int index;
    public final RestoreLandingFragment fragment;
    
    public RestoreLandingClickListener(final RestoreLandingFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final Map<String, Object> emptyMap = MapsKt.emptyMap();
        final int index = this.index;
        final RestoreLandingFragment fragment = this.fragment;
        switch (index) {
            // Each branch logs the click with no extra properties before acting. The fragment's
            // view model must be a RestoreViewModel2, or the cast throws.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel2 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel2.trackButtonClick(restoreViewModel2, "edit", emptyMap);
                final mc.s_2 task = SignInUtils.getSignInClient(restoreViewModel2.application, restoreViewModel2.signInOptions).e();
                final NavigationListener navigationListener = new NavigationListener(1, RestoreNavigationAction.EDIT);
                final mc.r_2 executor = mc.k_2.a;
                // Both listeners run on the same executor. The state becomes Disabled and the
                // disconnect intent is emitted straight away, without waiting for the task to
                // finish.
                task.d(executor, navigationListener);
                task.c(executor, new TaskListener(19));
                restoreViewModel2.mutableState.m(Disabled.INSTANCE);
                final Intent intent = restoreViewModel2.intentProvider.createIntent();
                restoreViewModel2.mutableDisconnect.m(intent);
                break;
            }
            case 2: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel3 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel3.trackButtonClick(restoreViewModel3, "connect", emptyMap);
                // CONNECT is recorded as the pending action before the sign-in intent coroutine is
                // launched in the view model scope.
                restoreViewModel3.pendingAction.m(RestoreNavigationAction.CONNECT);
                CoroutineBuildersKt.K0(ComposeHelpers.getViewModelScope(restoreViewModel3), null, 0, new SignInIntentCoroutine(restoreViewModel3, null), 3);
                break;
            }
            case 1: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel4 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel4.trackButtonClick(restoreViewModel4, "3pr.learn.more", emptyMap);
                restoreViewModel4.externalActivityLauncher.openLink(R.string.link_3pr_learn_more_item);
                break;
            }
            case 0: {
                final int flags = RestoreLandingFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestoreViewModel2 restoreViewModel5 = (RestoreViewModel2)fragment.getViewModel();
                restoreViewModel5.trackButtonClick(restoreViewModel5, "restore.learn.more", emptyMap);
                restoreViewModel5.externalActivityLauncher.openLink(R.string.link_duo_restore_learn_more_item);
                break;
            }
        }
    }
}
