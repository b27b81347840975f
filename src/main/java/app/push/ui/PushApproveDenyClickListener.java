/*
 * One click listener class serving the approve and deny buttons of CheckPushFragment, chosen by
 * kind. Both paths get the fragment's presenter, track the click under a name with an empty
 * property map, then start the action: approval through handleSecondAuth, denial through
 * handleAction with PushAction.DENY.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.welsarix.duomobile.ui.push.CheckPushFragment;

import kotlin.collections.MapsKt;

public final class PushApproveDenyClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckPushFragment fragment;

    public PushApproveDenyClickListener(CheckPushFragment checkPushFragment, int kind) {
        this.kind = kind;
        this.fragment = checkPushFragment;
    }

    private final void onApproveClick(CheckPushFragment checkPushFragment, View view) {
        Intrinsics.checkNotNullParameter(checkPushFragment, "this$0");
        PushApprovalViewModel presenter = checkPushFragment.getPresenter();
        // Tracking comes first, so the click is recorded even if handleSecondAuth then throws.
        presenter.trackButtonClick(presenter, "approve", MapsKt.emptyMap());
        presenter.handleSecondAuth();
    }

    private final void onDenyClick(CheckPushFragment checkPushFragment, View view) {
        Intrinsics.checkNotNullParameter(checkPushFragment, "this$0");
        PushApprovalViewModel presenter = checkPushFragment.getPresenter();
        presenter.trackButtonClick(presenter, "deny", MapsKt.emptyMap());
        presenter.handleAction(PushAction.DENY);
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 approves; any other kind, not only 1, denies.
        switch (this.kind) {
            case 0:
                onApproveClick(this.fragment, view);
                break;
            default:
                onDenyClick(this.fragment, view);
                break;
        }
    }
}
