/*
 * Callback contract: implementers receive each ListenerEvent handed to onEvent.
 */
package app.callback;

import app.events.ListenerEvent;

public interface Listener {
  public void onEvent(ListenerEvent event);
}
