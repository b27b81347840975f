/*
 * Stores and reads long values by key in the given preferences, returning 0 for keys never
 * written.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.store.LongStore;

/**
 * Persistent [LongStore] backed by a [SharedPreferences] instance. Writes use
 * [SharedPreferences.Editor.commit], so they complete synchronously.
 */
public final class SharedPrefsLongStore implements LongStore {
    public final SharedPreferences prefs;

    public SharedPrefsLongStore(SharedPreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public final long readLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key reads as 0, so a stored 0 and a missing value look the same.
        return this.prefs.getLong(key, 0L);
    }

    @Override
    public final boolean putLong(long value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns the result of commit, which is false when the write did not reach storage.
        return this.prefs.edit().putLong(key, value).commit();
    }
}
