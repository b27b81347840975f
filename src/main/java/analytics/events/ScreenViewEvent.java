/*
 * Records a view of one screen label, which must be non-null. Every instance returns the same
 * static AppHelpers built with 3 from getParams, so the params object does not vary with the
 * label.
 */
package analytics.events;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;
import restore.AppHelpers;

public final class ScreenViewEvent extends FirebaseEvent {
  public static final AppHelpers screenEventType = new AppHelpers(3);
  public final AnalyticsLabel screenLabel;

  public ScreenViewEvent(AnalyticsLabel screenLabel) {
    super();
    Intrinsics.checkNotNullParameter(screenLabel, "screenLabel");
    this.screenLabel = screenLabel;
  }

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return screenEventType;
  }
}
