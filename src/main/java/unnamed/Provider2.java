/*
 * Interface with one getter that returns a SuspendFunction resolver.
 */
package unnamed;

public interface Provider2 {
  public SuspendFunction getResolver();
}
