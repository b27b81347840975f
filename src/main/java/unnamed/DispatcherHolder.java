/*
 * Holds a default dispatcher, created once at class load from an IndexedProvider, next to a
 * mutable static currentDispatcher.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static Dispatcher currentDispatcher;
    public static final DispatcherWrapper defaultDispatcher;

    public DispatcherHolder() {}

    static {
        IndexedProvider provider = new IndexedProvider(1);
        defaultDispatcher = new DispatcherWrapper(provider);
    }
}
