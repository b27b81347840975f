/*
 * Turns a backup outcome code into event code 16 with one "outcome" property built at
 * construction. Zero is rejected, and codes outside 1–8 throw inside EventLabels.restoreErrorName.
 */
package analytics.events;

import kotlin.Pair;

import java.util.Map;

public class BackupOutcomeEvent extends AnalyticsEvent {
  public final Map properties6;

  public BackupOutcomeEvent(int outcome) {
    super(16);
    if (outcome == 0) throw new NullPointerException("outcome");
    Map properties = kotlin.collections.MapsKt.mapOf(new Pair("outcome", EventLabels.restoreErrorName(outcome)));
    this.properties6 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties6;
  }
}
