/*
 * Integer setting stored in SharedPreferences under a fixed SettingKey. setValue stores the value
 * or removes the entry for null, committing synchronously or asynchronously per
 * synchronizedDiskUpdates. getValue returns null when nothing is stored. toRestorableState exports
 * a stored value tagged INT only when restorable is true. Equality and hash cover the key, the
 * preferences and both flags.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class IntSetting implements RestorableSetting {
    public final SettingKey key;
    public final SharedPreferences preferences;
    public final boolean synchronizedDiskUpdates;
    public final boolean restorable;

    /**
     * There is no key parameter: every instance is bound to RECOVERY_PASSWORD_REMAINING_ATTEMPTS.
     * Two instances built on equal preferences with the same flags are therefore equal.
     */
    public IntSetting(SharedPreferences sharedPreferences, boolean synchronizedDiskUpdates, boolean restorable) {
        SettingKey settingKey = SettingKey.RECOVERY_PASSWORD_REMAINING_ATTEMPTS;
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.key = settingKey;
        this.preferences = sharedPreferences;
        this.synchronizedDiskUpdates = synchronizedDiskUpdates;
        this.restorable = restorable;
    }

    @Override
    public final void setValue(Object value) {
        // The cast throws ClassCastException for anything but an Integer. Null removes the entry
        // instead of storing 0.
        Number num = (Integer) value;
        SharedPreferences.Editor editor;
        if (num != null) {
            int intValue = num.intValue();
            editor = this.preferences.edit().putInt(this.key.key, intValue);
            if (editor == null) {
                editor = this.preferences.edit().remove(this.key.key);
            }
        } else {
            editor = this.preferences.edit().remove(this.key.key);
        }
        // commit() finishes the disk write before returning, while apply() returns at once and
        // writes to disk in the background.
        if (this.synchronizedDiskUpdates) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public final Integer getValue() {
        SettingKey settingKey = this.key;
        // Checking contains first separates a missing key, which returns null, from a stored 0.
        if (this.preferences.contains(settingKey.key)) {
            return Integer.valueOf(this.preferences.getInt(settingKey.key, 0));
        }
        return null;
    }

    @Override
    public final RestorableSettingState toRestorableState() {
        // Returns null unless the setting is restorable and holds a value.
        if (!this.restorable) {
            return null;
        }
        Integer value = getValue();
        if (value != null) {
            return new RestorableSettingState(key.key, Integer.valueOf(value.intValue()), ValueType.INT);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntSetting)) {
            return false;
        }
        IntSetting intSetting = (IntSetting) obj;
        boolean equal = true;
        // Identity comparison is enough because SettingKey is an enum.
        if (key != intSetting.key) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferences, intSetting.preferences)) {
            return false;
        }
        if (this.synchronizedDiskUpdates != intSetting.synchronizedDiskUpdates) {
            return false;
        }
        return this.restorable == intSetting.restorable ? equal : false;
    }

    @Override
    public final int hashCode() {
        // Combines the key, the preferences and both flags with multiplier 31, matching the fields
        // equals compares.
        int hashCode = this.key.hashCode();
        return (((((hashCode * 31) + this.preferences.hashCode()) * 31) + (this.synchronizedDiskUpdates ? 1 : 0)) * 31) + (this.restorable ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "IntSetting(key=" + this.key + ", preferences=" + this.preferences + ", synchronizedDiskUpdates=" + this.synchronizedDiskUpdates + ", restorable=" + this.restorable + ")";
    }
}
