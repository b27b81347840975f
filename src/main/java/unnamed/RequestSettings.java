/*
 * Immutable snapshot of a RequestSettingsBuilder's five values. Each is cast to its boxed type, so
 * nulls carry over and a wrong type throws ClassCastException.
 */
package unnamed;

public final class RequestSettings {
  public final Long timestamp;
  public final RequestMode mode;
  public final Boolean enabled;
  public final Boolean visible;
  public final Boolean locked;

  public RequestSettings(RequestSettingsBuilder builder) {
    this.timestamp = (Long) builder.timestamp;
    this.mode = (RequestMode) builder.mode;
    this.enabled = (Boolean) builder.enabled;
    this.visible = (Boolean) builder.visible;
    this.locked = (Boolean) builder.locked;
  }
}
