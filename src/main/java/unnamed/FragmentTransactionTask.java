/*
 * Defers a fragment transaction. The constructor stores the host, container id, tag and callback.
 * invoke passes them unchanged to FragmentUtils.runTransaction and returns UnitValue.INSTANCE as a
 * no-value result. Nothing runs until invoke is called.
 */
package unnamed;

public final class FragmentTransactionTask implements Action {
    public final androidx.fragment.app.b host;
    public final int containerId;
    public final String tag;
    public final OneArgFunction callback;

    public FragmentTransactionTask(androidx.fragment.app.b host, int containerId, String tag, OneArgFunction callback) {
        this.host = host;
        this.containerId = containerId;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        FragmentUtils.runTransaction(this.host, this.containerId, this.tag, this.callback);
        return UnitValue.INSTANCE;
    }
}
