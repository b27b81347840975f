/*
 * Interface with a single method that yields a Value on request.
 */
package unnamed;

public interface ValueSupplier {
    Value provide();
}
