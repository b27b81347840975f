/*
 * Drives the buttons of a generic enrollment step. A click is tracked under that button's
 * analytics name from pendingArgs, and then an EnrollmentStepNavigationLambda is posted through
 * postEvent. pendingArgs must be set before a click, or the click does nothing. onButton1Click
 * goes through proceed, so a subclass that overrides proceed replaces the first button's
 * behaviour.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavOptions;

import java.util.Map;

public class EnrollmentStepViewModel extends BaseViewModel
  implements ScreenTracker {
  public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

  /**
   * Every step navigation uses the standard enter, exit, pop-enter and pop-exit animations, and -1
   * leaves the pop-up-to destination unset.
   */
  public final NavOptions navOptions = new NavOptions(
    false,
    false,
    -1,
    false,
    false,
    R.anim.nav_standard_enter,
    R.anim.nav_standard_exit,
    R.anim.nav_standard_pop_enter,
    R.anim.nav_standard_pop_exit
  );

  public EnrollmentStepFragmentArgs pendingArgs;
  public Boolean pendingFlag;

  @Override
  public final void setScreen(AnalyticsLabel screenName) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    tracker.setScreen(screenName);
  }

  @Override
  public final void onBackPressed() {
    tracker.onBackPressed();
  }

  @Override
  public final void trackButtonClick(ViewModel $this$trackButtonClick, String buttonName, Map<String, String> extraProperties) {
    Intrinsics.checkNotNullParameter($this$trackButtonClick, "<this>");
    Intrinsics.checkNotNullParameter(buttonName, "buttonName");
    Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
    tracker.trackButtonClick($this$trackButtonClick, buttonName, extraProperties);
  }

  /**
   * Does nothing while pendingArgs is null; otherwise it tracks the click under button1Name and
   * then posts a mode 0 navigation to button1ActionId.
   */
  public void proceed() {
    // Reads the field once into a local so the null check and both uses see the same args.
    EnrollmentStepFragmentArgs args = pendingArgs;

    if (args != null) {
      trackButtonClick(this, args.button1Name, kotlin.collections.MapsKt.emptyMap());
      navigateButton1(args);
    }
  }

  /** The primary button of the step's Compose content. */
  public void onButton1Click() {
    proceed();
  }

  /** The secondary button: tracked under button2Name, then its navigation is queued. */
  public void onButton2Click() {
    // Same pattern as proceed but with button2Name and mode 1; with default args, button2ActionId
    // is 0.
    EnrollmentStepFragmentArgs args = pendingArgs;
    if (args != null) {
      trackButtonClick(this, args.button2Name, kotlin.collections.MapsKt.emptyMap());
      navigateButton2(args);
    }
  }

  public void navigateButton1(EnrollmentStepFragmentArgs args) {
    EnrollmentStepNavigationLambda lambda = new EnrollmentStepNavigationLambda(args, this, 0);
    postEvent(lambda);
  }

  public void navigateButton2(EnrollmentStepFragmentArgs args) {
    EnrollmentStepNavigationLambda lambda = new EnrollmentStepNavigationLambda(args, this, 1);
    postEvent(lambda);
  }
}
