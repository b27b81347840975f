/*
 * Wraps the given SharedPreferences in typed preference objects for the keys "lastViewedWhatsNew"
 * and "IsMDMActive". Each call returns a new wrapper, so nothing is cached here.
 */
package com.welsarix.duomobile.app;

import android.content.SharedPreferences;

import com.welsarix.duomobile.prefs.BooleanPreference;
import com.welsarix.duomobile.prefs.IntPreference;

public class PreferenceProvider {
    public static IntPreference getLastViewedWhatsNewPreference(SharedPreferences preferences) {
        return new IntPreference(preferences, "lastViewedWhatsNew");
    }

    public static BooleanPreference getMdmActivePreference(SharedPreferences preferences) {
        return new BooleanPreference(preferences, "IsMDMActive");
    }
}
