/*
 * Records which kinds of accounts a restore scan found, as event code 17. The five flags are fixed
 * at construction. getProperties renders each flag as "yes" or "no" under its own key.
 * getAttributes carries only the first flag, as "has_accounts".
 */
package analytics.events;

import kotlin.Pair;

import app.analytics2.ManifestConfig;
import java.util.Map;

public class AccountsFoundEvent extends AnalyticsEvent {
  public final boolean accountsFound;
  public final boolean duoAccountsFound;
  public final boolean thirdPartyAccountsFound;
  public final boolean thirdPartySecretsFound;
  public final boolean instantRestoreAccountsFound;

  public AccountsFoundEvent(boolean accountsFound, boolean duoFound, boolean thirdPartyFound,
                             boolean thirdPartySecrets, boolean instantRestoreFound) {
    super(17);
    this.accountsFound = accountsFound;
    this.duoAccountsFound = duoFound;
    this.thirdPartyAccountsFound = thirdPartyFound;
    this.thirdPartySecretsFound = thirdPartySecrets;
    this.instantRestoreAccountsFound = instantRestoreFound;
  }

  @Override
  public final Map getProperties() {
    // The map is rebuilt on each call, but the flags are final, so every call gives the same five
    // entries.
    Pair pair1 = new Pair("accounts_found",
        this.accountsFound ? "yes" : "no");
    Pair pair2 = new Pair("duo_accounts_found",
        this.duoAccountsFound ? "yes" : "no");
    Pair pair3 = new Pair("third_party_accounts_found",
        this.thirdPartyAccountsFound ? "yes" : "no");
    Pair pair4 = new Pair("third_party_secrets_found",
        this.thirdPartySecretsFound ? "yes" : "no");
    Pair pair5 = new Pair("instant_restore_accounts_found",
        this.instantRestoreAccountsFound ? "yes" : "no");
    return kotlin.collections.MapsKt.mapOf(pair1, pair2, pair3, pair4, pair5);
  }

  @Override
  public final ManifestConfig getAttributes() {
    ManifestConfig config = new ManifestConfig();
    // String.valueOf writes "true" or "false" here, not the "yes"/"no" spelling used in
    // getProperties, so readers of the two outputs must not expect the same values.
    config.putString("has_accounts", String.valueOf(this.accountsFound));
    return config;
  }
}
