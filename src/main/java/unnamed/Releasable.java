/*
 * Contract with a single release method.
 */
package unnamed;

public interface Releasable {
    void release();
}
