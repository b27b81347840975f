/*
 * Describes a move to a screen, keeping the target screen label, a source label and whether the
 * change was animated. getParams returns one static AppHelpers built with 4, the same object for
 * every instance, so it is not built from these fields.
 */
package analytics.events;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import app.labels.AnalyticsLabel;
import app.labels.ToggleLabel;
import restore.AppHelpers;

public final class ScreenNavigationEvent extends FirebaseEvent {
  public static final AppHelpers eventType = new AppHelpers(4);
  public final AnalyticsLabel screen;
  public final ToggleLabel source;
  public final boolean animated;

  public ScreenNavigationEvent(AnalyticsLabel screen, ToggleLabel source, boolean animated) {
    this.screen = screen;
    this.source = source;
    this.animated = animated;
  }

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return eventType;
  }
}
