/*
 * Boolean setting stored in SharedPreferences under its SettingKey's string. setValue writes the
 * value, or removes the entry for null, and commits either synchronously or in the background
 * depending on synchronizedDiskUpdates. getValue reads it back and returns null when the key is
 * absent. toRestorableState exports the value only when restorable is true and a value is stored.
 * Equality and hash cover the key, the preferences and both flags.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSetting implements RestorableSetting {
    public final SettingKey key;
    public final SharedPreferences preferences;
    public final boolean synchronizedDiskUpdates;
    public final boolean restorable;

    public BooleanSetting(SettingKey settingKey, SharedPreferences sharedPreferences, boolean synchronizedDiskUpdates, boolean restorable) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.key = settingKey;
        this.preferences = sharedPreferences;
        this.synchronizedDiskUpdates = synchronizedDiskUpdates;
        this.restorable = restorable;
    }

    @Override
    public final void setValue(Object value) {
        // The cast throws ClassCastException for any non-Boolean argument. Null means clear the
        // entry, not store false.
        Boolean bool = (Boolean) value;
        SharedPreferences.Editor editor;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            editor = this.preferences.edit().putBoolean(this.key.key, booleanValue);
            if (editor == null) {
                editor = this.preferences.edit().remove(this.key.key);
            }
        } else {
            editor = this.preferences.edit().remove(this.key.key);
        }
        // commit() writes to disk before returning, while apply() updates memory at once and
        // writes to disk later. Either way the in-memory value is the same afterwards.
        if (this.synchronizedDiskUpdates) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public final Boolean getValue() {
        SettingKey settingKey = this.key;
        // The contains check lets callers tell an unset key, which gives null, from a stored
        // false. The false default is not returned for a missing key.
        if (this.preferences.contains(settingKey.key)) {
            return Boolean.valueOf(this.preferences.getBoolean(settingKey.key, false));
        }
        return null;
    }

    @Override
    public final RestorableSettingState toRestorableState() {
        // Gives null when the setting is not restorable or holds no value, so only stored values
        // enter a restore snapshot.
        if (!this.restorable) {
            return null;
        }
        Boolean value = getValue();
        if (value != null) {
            return new RestorableSettingState(key.key, value, ValueType.BOOLEAN);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanSetting)) {
            return false;
        }
        BooleanSetting booleanSetting = (BooleanSetting) obj;
        boolean equal = true;
        // SettingKey is an enum, so identity comparison is equality here.
        if (key != booleanSetting.key) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferences, booleanSetting.preferences)) {
            return false;
        }
        if (this.synchronizedDiskUpdates != booleanSetting.synchronizedDiskUpdates) {
            return false;
        }
        return this.restorable == booleanSetting.restorable ? equal : false;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combination in field order, with each boolean adding 1 or 0. It
        // covers the same fields that equals compares.
        int hashCode = this.key.hashCode();
        return (((((hashCode * 31) + this.preferences.hashCode()) * 31) + (this.synchronizedDiskUpdates ? 1 : 0)) * 31) + (this.restorable ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "BooleanSetting(key=" + this.key + ", preferences=" + this.preferences + ", synchronizedDiskUpdates=" + this.synchronizedDiskUpdates + ", restorable=" + this.restorable + ")";
    }
}
