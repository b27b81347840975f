/*
 * Maps any event object to a ReadinessCheck through one method.
 */
package unnamed;

public interface Mapper {
    ReadinessCheck transform(Object event);
}
