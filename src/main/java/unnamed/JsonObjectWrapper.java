/*
 * JSON object value kept as an OrderedTreeMap from key to JsonValue. Two wrappers are equal, and
 * hash alike, exactly when their member maps are equal.
 */
package unnamed;

public final class JsonObjectWrapper extends JsonValue {
    public final OrderedTreeMap members;

    public JsonObjectWrapper() {
        KeyComparator order = OrderedTreeMap.NATURAL_ORDER;
        this.members = new OrderedTreeMap(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObjectWrapper) && ((JsonObjectWrapper) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    public final void put(String key, JsonValue value) {
        // A null value is stored as StableMarker.INSTANCE, so the key stays present and get
        // returns the marker, not null.
        if (value == null) {
            value = StableMarker.INSTANCE;
        }
        this.members.put(key, value);
    }

    public final JsonValue get(String key) {
        return (JsonValue) this.members.get(key);
    }

    public final void remove(String key) {
        // The removed value is discarded, and a missing key is not reported.
        JsonValue removed = (JsonValue) this.members.remove(key);
    }
}
