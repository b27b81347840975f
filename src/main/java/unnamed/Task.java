/*
 * Single-method callback: run takes no arguments and returns nothing.
 */
package unnamed;

public interface Task {
    public abstract void run();
}
