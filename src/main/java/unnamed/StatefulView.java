/*
 * Contract for a view that can be reset and that reports and receives state arrays.
 */
package unnamed;

public interface StatefulView {
    void reset();

    int[] getState();

    boolean onStateChange(int[] states);
}
