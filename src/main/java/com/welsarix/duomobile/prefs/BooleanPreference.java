/*
 * Binds one SharedPreferences instance to a single boolean key and writes it synchronously. The
 * public constructor always sets false as the default.
 */
package com.welsarix.duomobile.prefs;

import android.content.SharedPreferences;

public class BooleanPreference {
    public final SharedPreferences preferences;

    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(final SharedPreferences preferences, final String key) {
        // Public callers always get false as the default value.
        this(preferences, key, false);
    }

    private BooleanPreference(final SharedPreferences preferences, final String key,
                      final boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(final boolean val) {
        // commit writes to storage before returning, unlike apply, and its boolean result is
        // ignored.
        preferences.edit().putBoolean(key, val).commit();
    }
}
