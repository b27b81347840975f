package app.push.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import app.di.DependencyProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.PushDenialFragment;

import app.callbacks.CallbackAdapter;

import qj.w_2;

public final class PushDenialClickListener implements View.OnClickListener {
    public final int kind;
    public final PushDenialFragment fragment;

    public PushDenialClickListener(PushDenialFragment pushDenialFragment, int kind) {
        this.kind = kind;
        this.fragment = pushDenialFragment;
    }

    private final void onFraudClick(PushDenialFragment pushDenialFragment, View view) {
        int i2 = PushDenialFragment.defaultValue;
        Intrinsics.checkNotNullParameter(pushDenialFragment, "this$0");
        TransactionDeniedViewModel presenter = pushDenialFragment.getPresenter();
        presenter.trackButtonClick(presenter, "fraud", w_2.a);
        // A positive count reports fraud through ReportFraudSuspend; zero or less denies through
        // DenyTransactionFunction instead. Both show the same reporting message, and the click is
        // tracked first.
        if (presenter.transactionState.count > 0) {
            presenter.launchWithLoading(new ReportFraudSuspend(presenter, null), new DependencyProvider(19, presenter), R.string.reporting_push_as_fraud);
        } else {
            presenter.launchWithLoading(new DenyTransactionFunction(presenter), new androidx.activity.d0_2(5, presenter), R.string.reporting_push_as_fraud);
        }
    }

    private final void onMistakeClick(PushDenialFragment pushDenialFragment, View view) {
        int i2 = PushDenialFragment.defaultValue;
        Intrinsics.checkNotNullParameter(pushDenialFragment, "this$0");
        TransactionDeniedViewModel presenter = pushDenialFragment.getPresenter();
        presenter.trackButtonClick(presenter, "mistake", w_2.a);
        // Tracked first like fraud, but the denying_push message is shown instead.
        presenter.launchWithLoading(new CallbackAdapter(12, presenter), new androidx.activity.d0_2(4, presenter), R.string.denying_push);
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
