/*
 * A callback that receives a single ResultData when a result is available.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(final ResultData result);
}
