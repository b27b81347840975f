/*
 * Three-valued state option whose params come from the shared StateHolder.registry provider.
 */
package app.account.state;

import analytics.bundle.AnalyticsPropertiesProvider;

public enum DuoAccountState implements StateOption {
  YES,
  NO,
  NO_DUO;

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return StateHolder.registry;
  }
}
