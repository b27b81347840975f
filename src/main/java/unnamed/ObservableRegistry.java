/*
 * Sets up registry state with a lock object, a zero version, no dispatch in progress, an empty
 * observer map, a listener set and the current registry state, which starts as DEFAULT_STATE.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableRegistry {

    public final ObserverState registry;

    public static final RegistryState DEFAULT_STATE = new RegistryState(true, null, null);
    /**
     * Declared after DEFAULT_STATE, so that constant is already set when this constructor reads
     * it; in the reverse order the current reference would start as null.
     */
    public static final ObservableRegistry INSTANCE = new ObservableRegistry();

    public ObservableRegistry() {
        ObserverState state = new ObserverState();
        state.lock = new Object();
        state.version = 0;
        state.dispatching = false;
        state.observers = new HashMap<>();
        state.listeners = new CopyOnWriteArraySet<>();
        state.current = new AtomicReference<>(DEFAULT_STATE);
        this.registry = state;
    }
}
