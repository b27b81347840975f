/*
 * Memory and configuration callbacks that prune a shared cache of weakly referenced vector
 * entries. A configuration change removes only the stale entries, while the low-memory and trim
 * calls empty the cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ResourceCacheTrimmer implements ComponentCallbacks2 {
    public final Configuration lastConfiguration;
    public final VectorResourceCache resourceCache;

    public ResourceCacheTrimmer(Configuration configuration, VectorResourceCache cache) {
        this.lastConfiguration = configuration;
        this.resourceCache = cache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration configuration2 = this.lastConfiguration;
        // updateFrom returns the mask of changed fields, which must be taken before setTo
        // overwrites lastConfiguration.
        int updateFrom = configuration2.updateFrom(configuration);
        Iterator iterator = this.resourceCache.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            CachedVectorEntry cachedEntry = (CachedVectorEntry) ((WeakReference) ((Map.Entry) iterator.next()).getValue()).get();
            // Drop collected entries and those whose resources depend on the changed configuration
            if (cachedEntry == null || Configuration.needNewResources(updateFrom, cachedEntry.configFlags)) {
                iterator.remove();
            }
        }
        configuration2.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.resourceCache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        // The cache is cleared at every trim level, whatever value i has.
        this.resourceCache.entries.clear();
    }
}
