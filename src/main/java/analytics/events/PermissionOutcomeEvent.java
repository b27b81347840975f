/*
 * Wraps a permission outcome code (1–3) as event code 15 with one "outcome" property built once in
 * the constructor; zero is rejected.
 */
package analytics.events;

import kotlin.Pair;

import java.util.Map;

public final class PermissionOutcomeEvent extends AnalyticsEvent {
  public final Map properties7;

  public PermissionOutcomeEvent(int outcome) {
    super(15);
    if (outcome == 0) throw new NullPointerException("outcome");
    Map properties = kotlin.collections.MapsKt.mapOf(new Pair("outcome",
      EventLabels.permissionResultName(outcome)));
    this.properties7 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties7;
  }
}
