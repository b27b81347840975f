/*
 * Three stateless marker events; equals is not overridden, so each matches only itself, by
 * identity.
 */
package app.main;

import state.IncomingEvent;

public final class NavigationEvent extends IncomingEvent {
  public static final NavigationEvent PUSH_PENDING = new NavigationEvent();
  public static final NavigationEvent ALERT_PENDING = new NavigationEvent();
  public static final NavigationEvent DONE = new NavigationEvent();
}
