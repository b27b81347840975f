package analytics.events;

import app.shape.model.Preconditions;
import common.CollectionUtils;
import java.util.Map;
import tuples.KeyValuePair;

public class BackupOutcomeEvent extends AnalyticsEvent {
  public final Map properties6;

  public BackupOutcomeEvent(int outcome) {
    super(16);
    Preconditions.checkNotNull(outcome, "outcome");
    // outcome must be 1 to 8. Any other value makes restoreErrorName throw NullPointerException
    // during construction.
    Map properties = CollectionUtils.mapOf(new KeyValuePair("outcome", EventLabels.restoreErrorName(outcome)));
    this.properties6 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties6;
  }
}
