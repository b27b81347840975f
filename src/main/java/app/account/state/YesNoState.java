/*
 * Two-valued state option whose params resolve to the shared StateHolder.registry, like the
 * others.
 */
package app.account.state;

import analytics.bundle.AnalyticsPropertiesProvider;

public enum YesNoState implements StateOption {
  YES,
  NO;

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return StateHolder.registry;
  }
}
