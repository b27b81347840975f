package analytics.events;

import app.labels.FeatureLabel;
import app.shape.model.Preconditions;
import collections.MapUtils;
import common.CollectionUtils;
import java.util.Map;
import tuples.KeyValuePair;

public final class TransactionTimeoutEvent extends AnalyticsEvent {
  public final Map properties8;

  public TransactionTimeoutEvent(FeatureLabel feature, int transactionType) {
    super(31);
    Preconditions.checkNotNull(transactionType, "transactionType");
    // feature must not be null, because feature.screen is read directly.
    String screenName = CollectionUtils.screenNameOf(feature.screen);
    KeyValuePair labelPair = new KeyValuePair("screen_name",
      screenName == null ? "ERROR_missing_screen_name" : screenName);
    KeyValuePair typePair = new KeyValuePair("transaction_type",
      EventLabels.transactionTypeName(transactionType));
    this.properties8 = MapUtils.mapOf(labelPair, typePair);
  }

  @Override
  public final Map getProperties() {
    return this.properties8;
  }
}
