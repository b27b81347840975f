package analytics.events;

import app.shape.model.Preconditions;
import common.CollectionUtils;
import java.util.Map;
import tuples.KeyValuePair;

public final class ThirdPartySecretsFoundEvent extends AnalyticsEvent {
  public final Map properties5;

  public ThirdPartySecretsFoundEvent(int secrets) {
    super(18);
    Preconditions.checkNotNull(secrets, "secretsFound");
    // secrets must be 1 to 3 (yes, no, backup_read_error). Any other value throws
    // NullPointerException here.
    Map properties = CollectionUtils.mapOf(new KeyValuePair("third_party_secrets_found",
      EventLabels.backupReadName(secrets)));
    this.properties5 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties5;
  }
}
