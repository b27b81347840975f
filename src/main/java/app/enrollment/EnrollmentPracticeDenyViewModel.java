/*
 * A view model for the practice-deny enrollment screen. It stores the account type, analytics
 * gate, navigation factory and app navigator it is given, and rejects null for each of them. Its
 * ScreenTracker methods hold no logic of their own: each one checks its arguments and forwards to
 * the instance's own ScreenTrackerImpl.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.AnalyticsGate;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.core.AppNavigator;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EnrollmentPracticeDenyViewModel extends BaseViewModel implements ScreenTracker {
  public final OtpAccount.AccountType accountType;
  public final AnalyticsGate analyticsEnabler;
  public final EnrollmentNavigationFactory router;
  public final AppNavigator externalActivityLauncher;
  /**
   * One tracker per view model instance; every ScreenTracker call below is delegated here, so a
   * screen set through setScreen and later clicks go to the same tracker.
   */
  public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

  public EnrollmentPracticeDenyViewModel(OtpAccount.AccountType accountType, AnalyticsGate analyticsEnabler,
    EnrollmentNavigationFactory router, AppNavigator externalActivityLauncher) {
    // The null checks run before any field is assigned, so a null argument fails the constructor
    // and leaves no view model.
    Intrinsics.checkNotNullParameter(accountType, "accountType");
    Intrinsics.checkNotNullParameter(analyticsEnabler, "analyticsEnabler");
    Intrinsics.checkNotNullParameter(router, "router");
    Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
    this.accountType = accountType;
    this.analyticsEnabler = analyticsEnabler;
    this.router = router;
    this.externalActivityLauncher = externalActivityLauncher;
  }

  @Override // app.analytics2.ScreenTracker
  public void setScreen(AnalyticsLabel screenName) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    this.tracker.setScreen(screenName);
  }

  @Override // app.analytics2.ScreenTracker
  public void onBackPressed() {
    this.tracker.onBackPressed();
  }

  @Override // app.analytics2.ScreenTracker
  public void trackButtonClick(ViewModel $this$trackButtonClick, String buttonName, Map<String, String> extraProperties) {
    Intrinsics.checkNotNullParameter($this$trackButtonClick, "<this>");
    Intrinsics.checkNotNullParameter(buttonName, "buttonName");
    Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
    this.tracker.trackButtonClick($this$trackButtonClick, buttonName, extraProperties);
  }
}
