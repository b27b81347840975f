/*
 * Single-method interface that produces a result object from an EventSink2.
 */
package unnamed;

public interface Resolver {
    Object resolve(EventSink2 eventSink2);
}
