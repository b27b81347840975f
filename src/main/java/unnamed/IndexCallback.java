/*
 * Receives integer index notifications through onIndex and a separate onFinished signal.
 */
package unnamed;

public interface IndexCallback {
    void onFinished();

    void onIndex(int index);
}
