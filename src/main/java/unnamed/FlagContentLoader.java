/*
 * Reads a key/value flag map from a content URI and caches it in memory, with one loader per URI.
 * getOrCreate finds or builds the loader in a static cache under the class lock, and construction
 * registers a content observer on the URI. loadFlags loads once using double-checked locking on
 * the volatile flags field, and getString reads from the resulting map. clearAll unregisters every
 * cached loader's observer and empties the cache, under the same class lock as getOrCreate.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class FlagContentLoader implements FlagSource {
    /**
     * Keyed by Uri. getOrCreate and clearAll both guard it with the FlagContentLoader.class
     * monitor.
     */
    public static final CompactMap cache = new CompactMap(0);

    public static final String[] PROJECTION = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;
    public final IndexedContentObserver observer;
    public final Object lock;
    public final ArrayList listeners;
    /**
     * Volatile, so the unlocked fast path in loadFlags sees a map fully published by another
     * thread. Null means no load has succeeded yet.
     */
    public volatile Map flags;

    public FlagContentLoader(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        Object obj = new Object();
        this.lock = obj;
        this.listeners = new ArrayList();
        this.resolver = contentResolver;
        this.uri = uri;
        this.onChange = runnable;
        // The observer is created with this loader and registered on the URI without descendant
        // notifications.
        this.observer = new IndexedContentObserver(this, 4);
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    public static FlagContentLoader getOrCreate(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        FlagContentLoader flagContentLoader;
        synchronized (FlagContentLoader.class) {
            flagContentLoader = (FlagContentLoader) cache.get(uri);
            // If construction throws SecurityException, nothing is cached and null is returned, so
            // callers must handle null, and a later call tries again.
            if (flagContentLoader == null) {
                try {
                    flagContentLoader = new FlagContentLoader(contentResolver, uri, runnable);
                    try {
                        cache.put(uri, flagContentLoader);
                    } catch (SecurityException e) {
                    }
                } catch (SecurityException e2) {
                }
            }
        }
        return flagContentLoader;
    }

    public static synchronized void clearAll() {
        // This runs under the class lock, so getOrCreate cannot add a loader while the observers
        // are being unregistered.
        for (FlagContentLoader contentLoader : (Iterable<FlagContentLoader>) cache.values()) {
            contentLoader.resolver.unregisterContentObserver(contentLoader.observer);
        }
        cache.clear();
    }

    public final Map loadFlags() {
        Map map = this.flags;
        // First check runs without locking; the repeated check under the lock ensures only one
        // thread performs the load.
        if (map == null) {
            synchronized (this.lock) {
                map = this.flags;
                if (map == null) {
                    // The load reads from disk on the calling thread, so StrictMode disk reads are
                    // allowed for its duration, and the old policy is restored on the success and
                    // failure paths.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        try {
                            IndexedTask loader = new IndexedTask(15);
                            loader.owner = this;
                            try {
                                map = (Map) loader.call();
                            } catch (SecurityException e) {
                                // Retry under this process's own identity when the caller lacks permission.
                                long callingIdentity = Binder.clearCallingIdentity();
                                try {
                                    map = (Map) loader.call();
                                    Binder.restoreCallingIdentity(callingIdentity);
                                } catch (Throwable th) {
                                    Binder.restoreCallingIdentity(callingIdentity);
                                    throw th;
                                }
                            }
                            StrictMode.setThreadPolicy(oldPolicy);
                        } catch (Throwable th2) {
                            StrictMode.setThreadPolicy(oldPolicy);
                            throw th2;
                        }
                    } catch (SecurityException | SQLiteException | IllegalStateException e2) {
                        Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                        StrictMode.setThreadPolicy(oldPolicy);
                        map = null;
                    }
                    this.flags = map;
                }
            }
        }
        // Callers never receive null: after a failed load, getString returns null for every key.
        return map != null ? map : Collections.EMPTY_MAP;
    }

    @Override // unnamed.FlagSource
    public final Object getString(String str) {
        // A non-String value stored under the key would make this cast throw ClassCastException.
        return (String) loadFlags().get(str);
    }
}
