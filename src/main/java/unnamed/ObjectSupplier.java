/*
 * A source of one object, returned by get with no arguments.
 */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
