/*
 * Base for result events with code 24. Subclasses supply a result string and an error code, which
 * getAttributes sends as "result" text and an "error_code" long.
 */
package analytics.events;

import app.analytics2.ManifestConfig;

public abstract class ResultEvent extends AnalyticsEvent {
  public final String result;
  public final int errorCode;

  public ResultEvent(String result, int errorCode) {
    super(24);
    this.result = result;
    this.errorCode = errorCode;
  }

  @Override
  public final ManifestConfig getAttributes() {
    ManifestConfig config = new ManifestConfig();
    config.putString("result", this.result);
    config.putLong(this.errorCode, "error_code");
    return config;
  }
}
