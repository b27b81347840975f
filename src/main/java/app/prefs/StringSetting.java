/*
 * Reads and writes one string preference under a fixed key, with null standing for absent:
 * getValue returns null when the key is missing, and setValue(null) removes it. When built as
 * restorable, it can export its current value as a RestorableSettingState tagged STRING.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StringSetting implements RestorableSetting {
    public final SettingKey key;
    public final SharedPreferences preferences;
    public final boolean restorable;
    public final boolean synchronizedDiskUpdates;

    public StringSetting(SettingKey settingKey, SharedPreferences sharedPreferences, boolean synchronizedDiskUpdates, boolean restorable) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.key = settingKey;
        this.preferences = sharedPreferences;
        this.synchronizedDiskUpdates = synchronizedDiskUpdates;
        this.restorable = restorable;
    }

    @Override // app.prefs.RestorableSetting
    public RestorableSettingState toRestorableState() {
        // Returns null, not an empty state, both when restoring is off and when nothing is stored,
        // so callers must skip a null result.
        if (!this.restorable) {
            return null;
        }
        String value = getValue();
        if (value == null) {
            return null;
        }
        return new RestorableSettingState(this.key.key, value, ValueType.STRING);
    }

    @Override // app.prefs.RestorableSetting
    public String getValue() {
        // contains is checked first so that a missing key yields null rather than the default of
        // getString.
        if (this.preferences.contains(this.key.key)) {
            return this.preferences.getString(this.key.key, "");
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringSetting)) {
            return false;
        }
        StringSetting stringSetting = (StringSetting) obj;
        if (this.key != stringSetting.key || !Intrinsics.areEqual(this.preferences, stringSetting.preferences) || this.synchronizedDiskUpdates != stringSetting.synchronizedDiskUpdates || this.restorable != stringSetting.restorable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as hash times 31 plus the next value, booleans as 1 or 0, in the
        // order key, store, write flag, restorable: the same fields that equals compares.
        int hash = ((((this.key.hashCode() * 31) + this.preferences.hashCode()) * 31) + (this.synchronizedDiskUpdates ? 1 : 0)) * 31;
        boolean flag = this.restorable;
        int flagHash = flag ? 1 : 0;
        return hash + flagHash;
    }

    @Override
    public String toString() {
        return "StringSetting(key=" + this.key + ", preferences=" + this.preferences + ", synchronizedDiskUpdates=" + this.synchronizedDiskUpdates + ", restorable=" + this.restorable + ")";
    }

    @Override // app.prefs.RestorableSetting
    public void setValue(Object newValue) {
        // The cast throws ClassCastException for any value that is not a String.
        String value = (String) newValue;
        SharedPreferences.Editor editor;
        SharedPreferences sharedPreferences = this.preferences;
        // A null value removes the key instead of storing anything, so a later getValue returns
        // null again.
        if (value == null || (editor = sharedPreferences.edit().putString(this.key.key, value)) == null) {
            editor = sharedPreferences.edit().remove(this.key.key);
        }
        // commit writes to disk before returning, and its boolean result is ignored here; apply
        // updates memory at once and writes to disk in the background.
        if (this.synchronizedDiskUpdates) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
