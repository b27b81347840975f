/*
 * Four-valued option naming which account kinds need restoring, or none; every constant returns
 * the same shared StateHolder.registry instance from getParams.
 */
package app.account.state;

import analytics.bundle.AnalyticsPropertiesProvider;

public enum RestoreNeededState implements StateOption {
  DUO_NEEDS_RESTORE,
  THIRD_PARTY_NEEDS_RESTORE,
  DUO_AND_THIRD_PARTY_NEEDS_RESTORE,
  NO_DUO_OR_THIRD_PARTY_NEEDS_RESTORE;

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return StateHolder.registry;
  }
}
