/*
 * Four-valued hardware support option that, like the other state enums here, returns
 * StateHolder.registry from getParams.
 */
package app.account.state;

import analytics.bundle.AnalyticsPropertiesProvider;

public enum HardwareSupportState implements StateOption {
  YES,
  NO,
  NO_HARDWARE,
  OLD_OS;

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return StateHolder.registry;
  }
}
