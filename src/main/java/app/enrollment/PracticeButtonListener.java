/*
 * Click handler for the practice screen's deny button (action 0) and approve button (any other
 * code). Each branch records the click on the fragment's presenter. If the presenter has arguments
 * and the matching action id is non-zero, it then posts a PracticeNavigationAction to the event
 * channel: deny with code 1, approve with code 0.
 */
package app.enrollment;

import android.view.View;

import com.welsarix.duomobile.ui.enrollment.EnrollmentPracticeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeButtonListener implements View.OnClickListener {
    public final int action;
    public final EnrollmentPracticeFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        java.util.Map properties = kotlin.collections.MapsKt.emptyMap();
        boolean hasAction = true;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EnrollmentPracticeViewModel presenter = this.fragment.getPresenter();
                // Tracking comes first, so the click is recorded even when nothing navigates
                // afterwards.
                presenter.trackButtonClick(presenter, "deny", properties);
                EnrollmentPracticeArgs enrollmentPracticeArgs = presenter.args;
                if (enrollmentPracticeArgs != null) {
                    // An action id of 0 means the deny button has no destination
                    if (enrollmentPracticeArgs.denyButtonActionId == 0) {
                        hasAction = false;
                    }
                    if (hasAction) {
                        // Code 1 makes the posted action navigate to denyButtonActionId.
                        presenter.eventChannel.setValue(new PracticeNavigationAction(enrollmentPracticeArgs, presenter, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EnrollmentPracticeViewModel presenter2 = this.fragment.getPresenter();
                presenter2.trackButtonClick(presenter2, "approve", properties);
                EnrollmentPracticeArgs enrollmentPracticeArgs2 = presenter2.args;
                if (enrollmentPracticeArgs2 != null) {
                    // This is the same zero check as for deny. Approve gets a real default id from
                    // EnrollmentPracticeArgs.fromBundle, but an explicit 0 in the bundle still
                    // turns it off.
                    if (enrollmentPracticeArgs2.approveButtonActionId == 0) {
                        hasAction = false;
                    }
                    if (hasAction) {
                        // Code 0 makes the posted action navigate to approveButtonActionId.
                        presenter2.eventChannel.setValue(new PracticeNavigationAction(enrollmentPracticeArgs2, presenter2, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public PracticeButtonListener(EnrollmentPracticeFragment enrollmentPracticeFragment, int action) {
        this.action = action;
        this.fragment = enrollmentPracticeFragment;
    }
}
