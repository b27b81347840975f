/*
 * Backup enablement values used as StateOption entries, each resolving its analytics params
 * through the shared StateHolder.registry.
 */
package app.account.state;

import analytics.bundle.AnalyticsPropertiesProvider;

public enum BackupEnablementState implements StateOption {
  DISABLED,
  DUO_ONLY_ENABLED,
  DUO_AND_THIRD_PARTY_ENABLED,
  PERMISSION_REVOKED;

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return StateHolder.registry;
  }
}
