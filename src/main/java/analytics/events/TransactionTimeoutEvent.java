/*
 * Reports a timed-out transaction as event code 31 with two properties fixed at construction. They
 * are the screen name taken from the feature label and the transaction type name from
 * EventLabels.transactionTypeName.
 */
package analytics.events;

import kotlin.Pair;

import app.labels.FeatureLabel;
import java.util.Map;

public final class TransactionTimeoutEvent extends AnalyticsEvent {
  public final Map properties8;

  public TransactionTimeoutEvent(FeatureLabel feature, int transactionType) {
    super(31);
    if (transactionType == 0) throw new NullPointerException("transactionType");
    // feature must not be null, because its screen name is read directly.
    String screenName = feature.getParams().getScreenName(feature);
    // A missing screen name is sent as "ERROR_missing_screen_name" rather than null, so both
    // property values are always strings.
    Pair labelPair = new Pair("screen_name",
      screenName == null ? "ERROR_missing_screen_name" : screenName);
    Pair typePair = new Pair("transaction_type",
      EventLabels.transactionTypeName(transactionType));
    this.properties8 = kotlin.collections.MapsKt.mapOf(labelPair, typePair);
  }

  @Override
  public final Map getProperties() {
    return this.properties8;
  }
}
