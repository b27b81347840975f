/*
 * Carries two enrollment-outcome flags, whether a backup and account already existed and whether
 * an account was created, fixed at construction as EnrollmentViewModelFactory supplies them.
 * Screen and click tracking goes unchanged to the instance's own ScreenTrackerImpl after null
 * checks.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EnrollmentStatusViewModel extends BaseViewModel
  implements ScreenTracker {
  /**
   * Read-only after construction; no method here changes either flag, so different values need a
   * new view model.
   */
  public final boolean backupAndAccountAlreadyExist;

  public final boolean didCreateAccount;

  public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

  public EnrollmentStatusViewModel(boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
    this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
    this.didCreateAccount = didCreateAccount;
  }

  @Override
  public void setScreen(AnalyticsLabel screenName) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    this.tracker.setScreen(screenName);
  }

  @Override
  public void onBackPressed() {
    this.tracker.onBackPressed();
  }

  @Override
  public void trackButtonClick(ViewModel $this$trackButtonClick, String buttonName, Map<String, String> extraProperties) {
    Intrinsics.checkNotNullParameter($this$trackButtonClick, "<this>");
    Intrinsics.checkNotNullParameter(buttonName, "buttonName");
    Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
    this.tracker.trackButtonClick($this$trackButtonClick, buttonName, extraProperties);
  }
}
