/*
 * Holds the single StatePropertiesProvider instance that the state enums in this package return
 * from getParams.
 */
package app.account.state;

import properties.StatePropertiesProvider;

public abstract class StateHolder {
  public static final StatePropertiesProvider registry = new StatePropertiesProvider();
}
