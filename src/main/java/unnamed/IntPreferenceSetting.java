/*
 * Integer setting backed by one SharedPreferences key. Reads return null when the key is absent,
 * and writes either store the number or remove the key. Each write commits synchronously or
 * applies asynchronously depending on the flag. The constructor sets metadata to null, and the
 * field is final, so toRestorableState returns null.
 */
package unnamed;

import android.content.SharedPreferences;

public final class IntPreferenceSetting implements Setting {
    public final PreferenceKey key;
    public final SharedPreferences preferences;
    public final boolean synchronizedDiskUpdates;
    public final SettingMetadata metadata;

    public IntPreferenceSetting(PreferenceKey preferenceKey, SharedPreferences sharedPreferences, boolean z) {
        // A null preferences object is rejected up front through the NullPointerException from
        // getClass.
        sharedPreferences.getClass();
        this.key = preferenceKey;
        this.preferences = sharedPreferences;
        this.synchronizedDiskUpdates = z;
        this.metadata = null;
    }

    @Override
    public final RestorableSettingState toRestorableState() {
        SettingMetadata metadata2 = this.metadata;
        if (metadata2 != null) {
            Number value = getValue();
            // A missing key yields no restorable state even when metadata is present.
            if (value != null) {
                int intValue = value.intValue();
                return new RestorableSettingState(metadata2.name, intValue, metadata2.type);
            }
        }
        return null;
    }

    @Override
    public final Integer getValue() {
        String name = this.key.name;
        SharedPreferences sharedPreferences = this.preferences;
        // Checking contains first keeps a stored 0 apart from a missing key; the 0 default is only
        // reached when the key exists.
        if (sharedPreferences.contains(name)) {
            return sharedPreferences.getInt(name, 0);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPreferenceSetting)) {
            return false;
        }
        IntPreferenceSetting intPreferenceSetting = (IntPreferenceSetting) obj;
        // Keys are compared by identity, while the preferences objects go through
        // OptionsBuilderUtil.equal.
        return this.key == intPreferenceSetting.key && OptionsBuilderUtil.equal(this.preferences, intPreferenceSetting.preferences) && this.synchronizedDiskUpdates == intPreferenceSetting.synchronizedDiskUpdates;
    }

    @Override
    public final SettingMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode() * 31;
        // Folds the key, preferences and flag hashes with factor 31, then adds the hash of
        // NOT_RESTORABLE.
        return Restorability.NOT_RESTORABLE.hashCode() + SchemaBuilder.combineHash((this.preferences.hashCode() + hashCode) * 31, 31, this.synchronizedDiskUpdates);
    }

    @Override
    public final void setValue(Object obj) {
        // A null value removes the key, so a later getValue returns null.
        Number num = (Integer) obj;
        String name = this.key.name;
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor editor;
        if (num != null) {
            editor = sharedPreferences.edit().putInt(name, num.intValue());
            if (editor == null) {
                editor = sharedPreferences.edit().remove(name);
            }
        } else {
            editor = sharedPreferences.edit().remove(name);
        }
        // commit writes before returning, while apply queues the write and returns at once.
        if (this.synchronizedDiskUpdates) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public final String toString() {
        return "IntSetting(key=" + this.key + ", preferences=" + this.preferences + ", synchronizedDiskUpdates=" + this.synchronizedDiskUpdates + ", restorability=" + Restorability.NOT_RESTORABLE + ")";
    }
}
