/*
 * The map is built lazily through a DispatchingSupplier on first getMap. The constructor runs
 * countMismatches right away, which forces that build and compares each stored value with
 * transform applied to its key. The resulting count seeds a state object, and mismatchFlow is
 * wrapped around it. lookup reads the same map while holding its monitor.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * <p>Holds a lazily built map of values and counts the entries whose value
 * differs from the one produced by {@code transform} for the same key.</p>
 */
public final class SettingsSnapshot {
    public final LazyValue lazyMap;
    public final CoroutineDispatcher scope;
    public final MutableBondState settings;
    public final Class type;
    public final Function1 transform;
    public final AccountsState mismatchCount;
    public final FlowState mismatchFlow;

    public SettingsSnapshot(Function1 transform, CoroutineDispatcher scope, MutableBondState settings, Class type) {
        scope.getClass();
        settings.getClass();
        // transform must be assigned before countMismatches runs below, because the count invokes
        // it for every key.
        this.transform = transform;
        this.scope = scope;
        this.settings = settings;
        this.type = type;
        DispatchingSupplier js = new DispatchingSupplier(this, 13);
        this.lazyMap = new LazyValue(js);
        this.mismatchCount = StateFactory.createState(countMismatches());
        this.mismatchFlow = new FlowState(mismatchCount);
    }

    /**
     * For example, with a map of {"a"→1, "b"→2}, where EntryMatcher accepts the pair for "a" but
     * rejects it for "b", the result is 1. An empty map returns 0 without calling transform.
     */
    public final int countMismatches() {
        Map linkedHashMap = getMap();
        int count = 0;
        if (linkedHashMap.isEmpty()) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            if (!EntryMatcher.matches(entry.getValue(), this.transform.invoke(str))) {
                count++;
            }
        }
        return count;
    }

    public final Map getMap() {
        return (Map) this.lazyMap.getValue();
    }

    public final Object lookup(String key) {
        Object obj;
        // The map itself is the lock, so any other code that syncs on the same map sees
        // containsKey and get as one step. A missing key gives null.
        synchronized (getMap()) {
            obj = null;
            if (getMap().containsKey(key)) {
                obj = getMap().get(key);
            }
        }
        return obj;
    }
}
