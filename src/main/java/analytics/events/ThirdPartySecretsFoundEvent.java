/*
 * Reports whether a backup held third-party secrets as event code 18. The code is mapped through
 * EventLabels.backupReadName (1 yes, 2 no, 3 read error) into a single property built at
 * construction.
 */
package analytics.events;

import kotlin.Pair;

import java.util.Map;

public final class ThirdPartySecretsFoundEvent extends AnalyticsEvent {
  public final Map properties5;

  public ThirdPartySecretsFoundEvent(int secrets) {
    super(18);
    if (secrets == 0) throw new NullPointerException("secretsFound");
    Map properties = kotlin.collections.MapsKt.mapOf(new Pair("third_party_secrets_found",
      EventLabels.backupReadName(secrets)));
    this.properties5 = properties;
  }

  @Override
  public final Map getProperties() {
    return this.properties5;
  }
}
