/*
 * Adds no members of its own; it only gives Invokable2 a separate type.
 */
package unnamed;

public interface ValueCallback extends Invokable2 {
}
