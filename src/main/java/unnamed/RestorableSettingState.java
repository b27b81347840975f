/*
 * Value object that pairs a setting key and a non-null value with a setting type, compared and
 * hashed over all three fields.
 */
package unnamed;

public final class RestorableSettingState {
    public final String key;
    public final Object value;
    public final SettingType type;

    public RestorableSettingState(String key, Object value, SettingType type) {
        // getClass makes a null key or value throw a NullPointerException at construction; type is
        // not checked here.
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestorableSettingState)) return false;
        RestorableSettingState that = (RestorableSettingState) other;
        return Objects2.equal(key, that.key)
                && Objects2.equal(value, that.value)
                && type == that.type;
    }

    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + value.hashCode();
        // hashCode calls type.hashCode directly, so a null type throws here even though equals
        // compares types by reference.
        result = 31 * result + type.hashCode();
        return result;
    }

    public String toString() {
        return "RestorableSettingState(key=" + key + ", value=" + value
                + ", type=" + type + ')';
    }
}
