/*
 * A SimpleEventBase whose event type is passed straight through from the caller.
 */
package analytics.events;

public final class ProgressEvent extends SimpleEventBase {
  public ProgressEvent(int eventType) {
    super(eventType);
  }
}
