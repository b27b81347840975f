/*
 * Callback with one method for a result and one for an error.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(Object result);
    void onError(Throwable error);
}
