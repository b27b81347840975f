/*
 * A LifecycleSource that also exposes its session as a ContinuationOwner.
 */
package unnamed;

public interface SessionProvider extends LifecycleSource {
    ContinuationOwner getSession();
}
