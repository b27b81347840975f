/*
 * Value snapshot of one preference: its string key, its stored value and a ValueType tag. The key
 * must be non-null. Equality compares all three fields, using null-tolerant checks for the key and
 * the value.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class RestorableSettingState {
    public final String key;
    public final Object value;
    public final ValueType type;

    public RestorableSettingState(String key, Object value, ValueType type) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorableSettingState)) {
            return false;
        }
        RestorableSettingState restorableSettingState = (RestorableSettingState) obj;
        if (!Intrinsics.areEqual(this.key, restorableSettingState.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, restorableSettingState.value)) {
            return false;
        }
        return this.type == restorableSettingState.type;
    }

    @Override
    public final int hashCode() {
        // Calls value.hashCode() directly, so hashing needs a non-null value. Every
        // toRestorableState shown builds a state only when its value is non-null.
        return (((this.key.hashCode() * 31) + this.value.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        String key = this.key;
        Object value = this.value;
        ValueType type = this.type;
        return "RestorableSettingState(key=" + key + ", value=" + value + ", type=" + type + ")";
    }
}
