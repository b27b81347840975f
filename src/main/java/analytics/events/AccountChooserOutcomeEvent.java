package analytics.events;

import app.shape.model.Preconditions;
import common.CollectionUtils;
import java.util.Map;
import tuples.KeyValuePair;

public final class AccountChooserOutcomeEvent extends AnalyticsEvent {
  public final Map properties9;

  public AccountChooserOutcomeEvent(int outcome) {
    super(14);
    Preconditions.checkNotNull(outcome, "outcome");
    // outcome must be 1 to 3 (account_chosen, network_error, cancellation_or_other_error). Any
    // other value throws NullPointerException.
    Map properties = CollectionUtils.mapOf(new KeyValuePair("outcome",
      EventLabels.accountChooserResultName(outcome)));
    this.properties9 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties9;
  }
}
