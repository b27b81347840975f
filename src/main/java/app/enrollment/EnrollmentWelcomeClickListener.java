/*
 * One listener class serves two welcome-screen buttons, chosen by action. Action 0 tracks a
 * new_account click and queues ENROLLMENT_LINK on the fragment's EnrollmentStartViewModel. Any
 * other value tracks restore_account and emits the sign-in intent directly. The view model is
 * fetched from the fragment on each click.
 */
package app.enrollment;

import android.view.View;

import com.welsarix.duomobile.ui.enrollment.EnrollmentWelcomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentWelcomeClickListener implements View.OnClickListener {
  public final int action;
  public final EnrollmentWelcomeFragment fragment;

  public EnrollmentWelcomeClickListener(EnrollmentWelcomeFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    java.util.Map emptyContent = kotlin.collections.MapsKt.emptyMap();
    EnrollmentWelcomeFragment restoreFragment = this.fragment;
    switch (this.action) {
      case 0:
        int zero = EnrollmentWelcomeFragment.ZERO;
        Intrinsics.checkNotNullParameter(restoreFragment, "this$0");
        EnrollmentStartViewModel viewModel = (EnrollmentStartViewModel) restoreFragment.getViewModel();
        // Tracking runs before the action, with no extra properties, on either path.
        viewModel.trackButtonClick(viewModel, "new_account", emptyContent);
        viewModel.enqueueAction(EnrollmentNavigationActions.ENROLLMENT_LINK);
        break;
      default:
        int zeroValue = EnrollmentWelcomeFragment.ZERO;
        Intrinsics.checkNotNullParameter(restoreFragment, "this$0");
        EnrollmentStartViewModel viewModel3 = (EnrollmentStartViewModel) restoreFragment.getViewModel();
        viewModel3.trackButtonClick(viewModel3, "restore_account", emptyContent);
        viewModel3.emitSignInIntent();
        break;
    }
  }
}
