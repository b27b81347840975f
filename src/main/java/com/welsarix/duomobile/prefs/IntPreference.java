/*
 * Holds a SharedPreferences instance, an int key and a fixed default of 0, with no read or write
 * methods of its own.
 */
package com.welsarix.duomobile.prefs;

import android.content.SharedPreferences;

public class IntPreference {
    public final SharedPreferences preferences;

    public final String key;
    public final int defaultValue;

    public IntPreference(final SharedPreferences preferences, final String key) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = 0;
    }
}
