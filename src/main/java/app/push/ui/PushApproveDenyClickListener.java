package app.push.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.welsarix.duomobile.ui.push.CheckPushFragment;

import qj.w_2;

public final class PushApproveDenyClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckPushFragment fragment;

    public PushApproveDenyClickListener(CheckPushFragment checkPushFragment, int kind) {
        this.kind = kind;
        this.fragment = checkPushFragment;
    }

    private final void onApproveClick(CheckPushFragment checkPushFragment, View view) {
        int i2 = CheckPushFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(checkPushFragment, "this$0");
        PushApprovalViewModel presenter = checkPushFragment.getPresenter();
        // The click is tracked before acting. Approve goes through handleSecondAuth, while deny
        // calls handleAction directly.
        presenter.trackButtonClick(presenter, "approve", w_2.a);
        presenter.handleSecondAuth();
    }

    private final void onDenyClick(CheckPushFragment checkPushFragment, View view) {
        int i2 = CheckPushFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(checkPushFragment, "this$0");
        PushApprovalViewModel presenter = checkPushFragment.getPresenter();
        presenter.trackButtonClick(presenter, "deny", w_2.a);
        presenter.handleAction(PushAction.DENY);
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 approves; every other value denies, so an unexpected kind leads to deny, not
        // approve.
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
