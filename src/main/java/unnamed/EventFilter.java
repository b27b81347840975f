/*
 * Single-method predicate deciding whether a FilterableEvent is accepted.
 */
package unnamed;

public interface EventFilter {
    boolean accept(FilterableEvent event);
}
