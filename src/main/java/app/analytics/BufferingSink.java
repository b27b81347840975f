/*
 * A sink that can forward the events it holds to another sink.
 */
package app.analytics;

public interface BufferingSink extends AnalyticsSink {
  void drainTo(AnalyticsSink analyticsSink);
}
