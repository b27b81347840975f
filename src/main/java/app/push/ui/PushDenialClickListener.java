package app.push.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.PushDenialFragment;

import androidx.navigation.ActionOnlyNavDirections;

import app.nav.args.ActionPushDenyingToMutedPushSuspiciousReported;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class PushDenialClickListener implements View.OnClickListener {
    public final int kind;
    public final PushDenialFragment fragment;

    public PushDenialClickListener(PushDenialFragment pushDenialFragment, int kind) {
        this.kind = kind;
        this.fragment = pushDenialFragment;
    }

    private final void onFraudClick(PushDenialFragment pushDenialFragment, View view) {
        Intrinsics.checkNotNullParameter(pushDenialFragment, "this$0");
        TransactionDeniedViewModel presenter = pushDenialFragment.getPresenter();
        presenter.trackButtonClick(presenter, "fraud", MapsKt.emptyMap());
        // A positive count reports fraud through PushRefreshRunner; zero or less denies through
        // DenyTransactionFunction instead. Both show the same reporting message, and the click is
        // tracked first.
        // The count is the account's auth mute duration: reported pushes then mute the next ones.
        if (presenter.duoAccount.authMuteDuration > 0) {
            presenter.launchWithLoading(new PushRefreshRunner(presenter), () -> {
                presenter.navigateTo(new ActionPushDenyingToMutedPushSuspiciousReported(presenter.duoAccount.authMuteDuration));
                return Unit.INSTANCE;
            }, R.string.reporting_push_as_fraud);
        } else {
            presenter.launchWithLoading(new DenyTransactionFunction(presenter), () -> {
                presenter.navigateTo(new ActionOnlyNavDirections(R.id.action_push_denying_to_push_suspicious_reported));
                return Unit.INSTANCE;
            }, R.string.reporting_push_as_fraud);
        }
    }

    private final void onMistakeClick(PushDenialFragment pushDenialFragment, View view) {
        Intrinsics.checkNotNullParameter(pushDenialFragment, "this$0");
        TransactionDeniedViewModel presenter = pushDenialFragment.getPresenter();
        presenter.trackButtonClick(presenter, "mistake", MapsKt.emptyMap());
        // Tracked first like fraud, but the denying_push message is shown instead.
        // A mistaken push is denied; the screen then times out and the flow ends in the
        // notification container.
        presenter.launchWithLoading(continuation -> DenyTransactionMistakeKt.denyTransactionMistake(presenter, (Continuation) continuation), () -> {
            pushDenialFragment.startTimeout();
            return Unit.INSTANCE;
        }, R.string.denying_push);
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reports fraud; every other value treats the push as a mistake.
        switch (this.kind) {
            case 0:
                onFraudClick(this.fragment, view);
                break;
            default:
                onMistakeClick(this.fragment, view);
                break;
        }
    }
}
