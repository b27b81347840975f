/*
 * A view model whose only state is a ScreenTrackerImpl. Each ScreenTracker method null-checks its
 * arguments and forwards to that one tracker per instance.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EnrollmentPracticeViewModel2 extends BaseViewModel
  implements ScreenTracker {
  public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

  @Override
  public void setScreen(AnalyticsLabel screenName) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    tracker.setScreen(screenName);
  }

  @Override
  public void onBackPressed() {
    tracker.onBackPressed();
  }

  @Override
  public void trackButtonClick(ViewModel $this$trackButtonClick, String buttonName, Map<String, String> extraProperties) {
    // Rejects a null view model, button name or property map before delegating; pass an empty map
    // when there are no extra properties.
    Intrinsics.checkNotNullParameter($this$trackButtonClick, "<this>");
    Intrinsics.checkNotNullParameter(buttonName, "buttonName");
    Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
    tracker.trackButtonClick($this$trackButtonClick, buttonName, extraProperties);
  }
}
