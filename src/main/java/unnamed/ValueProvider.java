/*
 * Single-method source that yields a DelegatingHolder each time provide is called.
 */
package unnamed;

public interface ValueProvider {
    DelegatingHolder provide();
}
