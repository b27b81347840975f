package analytics.events;

import app.shape.model.Preconditions;
import common.CollectionUtils;
import java.util.Map;
import tuples.KeyValuePair;

public final class PermissionOutcomeEvent extends AnalyticsEvent {
  public final Map properties7;

  public PermissionOutcomeEvent(int outcome) {
    super(15);
    Preconditions.checkNotNull(outcome, "outcome");
    // outcome must be 1 to 3 (granted, denied_or_canceled, other_error). Any other value throws
    // NullPointerException.
    Map properties = CollectionUtils.mapOf(new KeyValuePair("outcome",
      EventLabels.permissionResultName(outcome)));
    this.properties7 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties7;
  }
}
