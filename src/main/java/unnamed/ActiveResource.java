/*
 * Contract for something that reports whether it is active and exposes a completion handle.
 */
package unnamed;

public interface ActiveResource {
    CompletionHandle getCompletion();

    boolean isActive();
}
