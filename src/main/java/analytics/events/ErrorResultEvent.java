/*
 * A concrete ResultEvent that passes its result text and error code through unchanged.
 */
package analytics.events;

public final class ErrorResultEvent extends ResultEvent {
  public ErrorResultEvent(String result, int errorCode) {
    super(result, errorCode);
  }
}
