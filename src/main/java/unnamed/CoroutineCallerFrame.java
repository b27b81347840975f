/*
 * Links a coroutine frame to the frame that called it.
 */
package unnamed;

public interface CoroutineCallerFrame {
    CoroutineCallerFrame getCallerFrame();
}
