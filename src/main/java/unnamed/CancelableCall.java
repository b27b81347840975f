/*
 * An asynchronous call that can be enqueued, cancelled, cloned and timed.
 */
package unnamed;

public interface CancelableCall<T> extends Cloneable {
    void cancel();

    CancelableCall clone();

    void enqueue(CallCallback callback);

    boolean isCanceled();

    Request timeout();
}
