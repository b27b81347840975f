/*
 * Wraps an account-chooser outcome code as event code 14. The constructor builds a single
 * "outcome" property once, and getProperties returns that same map on every call.
 */
package analytics.events;

import kotlin.Pair;

import java.util.Map;

public final class AccountChooserOutcomeEvent extends AnalyticsEvent {
  public final Map properties9;

  public AccountChooserOutcomeEvent(int outcome) {
    super(14);
    if (outcome == 0) throw new NullPointerException("outcome");
    Map properties = kotlin.collections.MapsKt.mapOf(new Pair("outcome",
      EventLabels.accountChooserResultName(outcome)));
    this.properties9 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties9;
  }
}
