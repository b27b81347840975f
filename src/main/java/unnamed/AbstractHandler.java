/*
 * Base for event handlers: subclasses must supply onDispatch, while onPrepare by default only
 * null-checks the collector and does nothing more.
 */
package unnamed;

public abstract class AbstractHandler {
    public static final DispatchDefaults DEFAULT_INSTANCE = new DispatchDefaults();

    public void onPrepare(DispatchClient client, EventCollector collector) {
        collector.getClass();
    }

    public abstract void onDispatch(DispatchEvent event);
}
