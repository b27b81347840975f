/*
 * Click handler for the enrollment step screen's two buttons, chosen by the action code: 0 calls
 * the presenter's proceed, and any other value handles the second button. The second button
 * depends on the presenter's pendingArgs. While those are null it does nothing at all, not even
 * tracking.
 */
package app.enrollment;

import android.view.View;

import com.welsarix.duomobile.ui.enrollment.EnrollmentStepFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentStepButtonListener implements View.OnClickListener {
    public final int action;
    public final EnrollmentStepFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getPresenter().proceed();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EnrollmentStepViewModel presenter = this.fragment.getPresenter();
                EnrollmentStepFragmentArgs pendingArgs = presenter.pendingArgs;
                if (pendingArgs != null) {
                    java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
                    // The click is recorded under the button name taken from the pending
                    // arguments, before navigating with those same arguments.
                    presenter.trackButtonClick(presenter, pendingArgs.button2Name, emptyMap);
                    presenter.navigateButton2(pendingArgs);
                    return;
                }
                return;
        }
    }

    public EnrollmentStepButtonListener(EnrollmentStepFragment enrollmentStepFragment, int action) {
        this.action = action;
        this.fragment = enrollmentStepFragment;
    }
}
