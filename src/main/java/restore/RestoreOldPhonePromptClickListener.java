/*
 * Click handler for the two answers on the old-phone restore prompt, chosen by kind: 0 is yes and
 * any other value is no. Both paths get the fragment's presenter, log a button click named yes or
 * no with no extra properties, and then post to the presenter's eventChannel. The no path also
 * records a SetupOutcomeEvent before posting.
 */
package restore;

import android.view.View;

import com.welsarix.duomobile.ui.restore.RestoreOldPhonePromptFragment;

import kotlin.jvm.internal.Intrinsics;
import analytics.events.SetupOutcomeEvent;
import app.push.ui.ActionLambda;

public final class RestoreOldPhonePromptClickListener implements View.OnClickListener {
    public final int kind;
    public final RestoreOldPhonePromptFragment fragment;

    public RestoreOldPhonePromptClickListener(RestoreOldPhonePromptFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        int i = kind;
        RestoreTrackingFragment restoreTrackingFragment;
        RestoreOldPhonePromptFragment restoreOldPhonePromptFragment = this.fragment;

        if (i == 0) {
            int i2 = RestoreOldPhonePromptFragment.$r8$clinit;
            Intrinsics.checkNotNullParameter(restoreOldPhonePromptFragment, "this$0");
            restoreTrackingFragment = restoreOldPhonePromptFragment.getPresenter();
            String buttonName = "yes";
            restoreTrackingFragment.trackButtonClick(restoreTrackingFragment, buttonName, emptyMap);
            // Yes posts the constant ON_YES, while no posts a new ActionLambda bound to the
            // presenter.
            restoreTrackingFragment.eventChannel.send(RestoreNavigationAction.ON_YES);
        } else {
            int i3 = RestoreOldPhonePromptFragment.$r8$clinit;
            Intrinsics.checkNotNullParameter(restoreOldPhonePromptFragment, "this$0");
            restoreTrackingFragment = restoreOldPhonePromptFragment.getPresenter();
            String buttonName = "no";
            restoreTrackingFragment.trackButtonClick(restoreTrackingFragment, buttonName, emptyMap);
            // The outcome is tracked before the event is sent, so it is recorded ahead of whatever
            // that event triggers.
            restoreTrackingFragment.tracker.trackEvent(restoreTrackingFragment, new SetupOutcomeEvent(3));
            restoreTrackingFragment.eventChannel.send(new ActionLambda(11, restoreTrackingFragment));
        }
    }
}
