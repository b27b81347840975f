/*
 * Keeps recorded events in memory until drainTo replays them into another sink in arrival order
 * and empties the list. Breadcrumbs are not kept.
 */
package app.analytics;

import analytics.errors.DevAnalyticsException;
import io.Breadcrumbs;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventBuffer implements BufferingSink {
  public final ArrayList events = new ArrayList();

  @Override
  public void recordBreadcrumb(String nonsensitiveMessage) {
    Breadcrumbs.discard();
  }

  @Override
  public void drainTo(AnalyticsSink analyticsSink) {
    ArrayList events = this.events;
    Iterator it = events.iterator();
    while (it.hasNext()) {
      DevAnalyticsException devAnalyticsException = (DevAnalyticsException) it.next();
      analyticsSink.recordEvent(devAnalyticsException);
    }
    // The list is cleared only after the loop, so if the target sink throws, every event stays,
    // including ones already forwarded.
    events.clear();
  }

  @Override
  public void disableOnNextLaunch() {
    // Throws on every call, so callers must send this only to the sink that replaces the buffer.
    throw new RuntimeException("disableAnalyticsOnNextLaunch should never be called on the buffer.");
  }

  @Override
  public void recordEvent(DevAnalyticsException devAnalyticsException) {
    this.events.add(devAnalyticsException);
  }
}
