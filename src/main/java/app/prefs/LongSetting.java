/*
 * Long setting stored in SharedPreferences under its SettingKey's string. setValue stores the
 * value or removes the entry for null, committing synchronously or in the background per
 * synchronizedDiskUpdates. getValue returns null when the key is absent. toRestorableState exports
 * a stored value tagged LONG only when restorable is true. Equality and hash cover the key, the
 * preferences and both flags.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LongSetting implements RestorableSetting {
    public final SettingKey key;
    public final SharedPreferences preferences;
    public final boolean synchronizedDiskUpdates;
    public final boolean restorable;

    public LongSetting(SettingKey settingKey, SharedPreferences sharedPreferences, boolean synchronizedDiskUpdates, boolean restorable) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.key = settingKey;
        this.preferences = sharedPreferences;
        this.synchronizedDiskUpdates = synchronizedDiskUpdates;
        this.restorable = restorable;
    }

    @Override
    public final void setValue(Object value) {
        // Any argument other than a Long throws ClassCastException. Null clears the entry rather
        // than storing 0.
        Number number = (Long) value;
        SharedPreferences.Editor editor;
        if (number != null) {
            long longValue = number.longValue();
            editor = this.preferences.edit().putLong(this.key.key, longValue);
            if (editor == null) {
                editor = this.preferences.edit().remove(this.key.key);
            }
        } else {
            editor = this.preferences.edit().remove(this.key.key);
        }
        // commit() blocks until the disk write ends, while apply() returns immediately and writes
        // later.
        if (this.synchronizedDiskUpdates) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public final Long getValue() {
        SettingKey settingKey = this.key;
        // The contains check keeps an unset key, which returns null, apart from a stored 0L.
        if (this.preferences.contains(settingKey.key)) {
            return Long.valueOf(this.preferences.getLong(settingKey.key, 0L));
        }
        return null;
    }

    @Override
    public final RestorableSettingState toRestorableState() {
        // Returns null unless the setting is restorable and a value is stored.
        if (!this.restorable) {
            return null;
        }
        Long value = getValue();
        if (value != null) {
            return new RestorableSettingState(key.key, Long.valueOf(value.longValue()), ValueType.LONG);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongSetting)) {
            return false;
        }
        LongSetting longSetting = (LongSetting) obj;
        boolean equal = true;
        if (key != longSetting.key) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferences, longSetting.preferences)) {
            return false;
        }
        if (this.synchronizedDiskUpdates != longSetting.synchronizedDiskUpdates) {
            return false;
        }
        return this.restorable == longSetting.restorable ? equal : false;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combination over the same four fields equals compares.
        int hashCode = this.key.hashCode();
        return (((((hashCode * 31) + this.preferences.hashCode()) * 31) + (this.synchronizedDiskUpdates ? 1 : 0)) * 31) + (this.restorable ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "LongSetting(key=" + this.key + ", preferences=" + this.preferences + ", synchronizedDiskUpdates=" + this.synchronizedDiskUpdates + ", restorable=" + this.restorable + ")";
    }
}
