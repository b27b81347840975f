/*
 * Typed reads of remote configuration keys through valueStore, which holds an active cache in c
 * and a default cache in d. Each getter tries the active cache first and records the read through
 * valueStore.a only when the active value is used. It then falls back to the defaults without
 * recording. As a last resort it calls zi1.c with the key and type name and returns false, 0.0 or
 * "". setEnabled updates the dj1 reached through lock while holding that lock's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigReader {
    public final y33 settings;
    public final Executor executor;
    public final si1 remoteConfig;
    public final si1 defaultConfig;
    public final yi1 cacheStore;
    public final zi1 valueStore;
    public final bj1 fetchClient;
    public final bm9 lock;
    public final pl9 metrics;

    /**
     * Converts an array of flat JSON objects into a list of HashMaps from key to getString value,
     * keeping array order; an element that is not a JSONObject throws JSONException.
     */
    public static ArrayList toMapList(JSONArray array) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            HashMap map = new HashMap();
            JSONObject jsonObject = array.getJSONObject(i);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                map.put(next,
                        jsonObject.getString(next));
            }
            arrayList.add(map);
        }
        return arrayList;
    }

    public RemoteConfigReader(
            y33 settings,
            Executor executor,
            si1 remoteConfig,
            si1 defaultConfig,
            si1 unusedConfig,
            yi1 cacheStore,
            zi1 valueStore,
            bj1 fetchClient,
            bm9 lock,
            pl9 metrics) {
        this.settings = settings;
        this.executor = executor;
        this.remoteConfig = remoteConfig;
        this.defaultConfig = defaultConfig;
        this.cacheStore = cacheStore;
        this.valueStore = valueStore;
        this.fetchClient = fetchClient;
        this.lock = lock;
        this.metrics = metrics;
    }

    /**
     * A value that matches neither pattern is treated as absent from that cache, so an unparseable
     * active value falls through to the default.
     */
    public final boolean getBoolean(String key) {
        Pattern falsePattern = zi1.f;
        Pattern truePattern = zi1.e;
        zi1 handler = this.valueStore;
        si1 activeCache = handler.c;
        String activeValue = zi1.b(activeCache, key);
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                handler.a(key,
                        activeCache.c());
                return true;
            }
            if (falsePattern.matcher(activeValue).matches()) {
                handler.a(key,
                        activeCache.c());
                return false;
            }
        }
        String defaultValue = zi1.b(handler.d, key);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // Reached when neither cache holds a recognised boolean; returns false after the zi1.c
        // call.
        zi1.c(key,
                "Boolean");
        return false;
    }

    public final double getBleTimeoutSeconds() {
        Double d;
        zi1 handler = this.valueStore;
        si1 activeCache = handler.c;
        ui1 activeConfig = activeCache.c();
        Double d2 = null;
        if (activeConfig != null) {
            try {
                // getDouble throws for a missing or non-numeric key, and that is folded into null
                // so the default cache is tried next.
                d = activeConfig.b.getDouble("bleTimeoutSecondsPerAttempt");
            } catch (JSONException unused) {
                d = null;
            }
        } else {
            d = null;
        }
        if (d != null) {
            handler.a("bleTimeoutSecondsPerAttempt",
                    activeCache.c());
            return d.doubleValue();
        }
        ui1 fallbackConfig = handler.d.c();
        if (fallbackConfig != null) {
            try {
                d2 = Double.valueOf(fallbackConfig.b.getDouble("bleTimeoutSecondsPerAttempt"));
            } catch (JSONException unused2) {
            }
        }
        if (d2 != null) {
            return d2.doubleValue();
        }
        zi1.c("bleTimeoutSecondsPerAttempt",
                "Double");
        // 0.0 stands for no value in either cache; callers cannot tell it apart from a configured
        // 0.0.
        return 0.0d;
    }

    public final String getString(String key) {
        zi1 handler = this.valueStore;
        si1 activeCache = handler.c;
        String activeValue = zi1.b(activeCache, key);
        if (activeValue != null) {
            handler.a(key,
                    activeCache.c());
            return activeValue;
        }
        String defaultValue = zi1.b(handler.d, key);
        if (defaultValue != null) {
            return defaultValue;
        }
        zi1.c(key,
                "String");
        // An empty string is returned when both caches lack the key.
        return "";
    }

    public final void setEnabled(final boolean enabled) {
        bm9 lock = this.lock;
        // The flag is written under the lock's monitor; the nested synchronized on the same object
        // is reentrant and adds no wait.
        synchronized (lock) {
            ((dj1)lock.c).e = enabled;
            if (!enabled) {
                synchronized (lock) {
                    // e(0L) is called on the dj1 only when disabling with a non-empty set in
                    // lock.b; enabling never calls it.
                    if (!((LinkedHashSet)lock.b).isEmpty()) {
                        ((dj1)lock.c).e(0L);
                    }
                }
            }
        }
    }
}
