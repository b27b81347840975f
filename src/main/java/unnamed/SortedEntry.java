/*
 * A map entry that belongs to an EntryMap and is ordered by its comparable key. It equals any
 * Map.Entry with the same key and value, following the Map.Entry contract for equals and hashCode.
 */
package unnamed;

import java.util.Map;

public final class SortedEntry implements Comparable, Map.Entry {
    public final EntryMap owner;
    public final Comparable key;
    public Object value;

    public SortedEntry(EntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Only orders against other SortedEntry instances and needs a non-null key; anything else
        // throws ClassCastException or NullPointerException.
        return this.key.compareTo(((SortedEntry) other).key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            Object otherKey = entry.getKey();
            Comparable comparable = this.key;
            if (comparable == null ? otherKey == null : comparable.equals(otherKey)) {
                Object current = this.value;
                Object otherValue = entry.getValue();
                if (current == null ? otherValue == null : current.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object current = this.value;
        // Key hash XOR value hash, with null counted as 0. This matches the Map.Entry rule, so
        // equal entries hash alike across map types.
        return (current != null ? current.hashCode() : 0) ^ keyHash;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The owner is checked before the write, so if ensureMutable throws, the old value stays
        // in place.
        this.owner.ensureMutable();
        Object previous = this.value;
        this.value = newValue;
        return previous;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        int length = keyText.length();
        // The builder is sized exactly for the key, '=' and the value; example: key 3 and value x
        // give "3=x".
        return StringBuilders.appendAll(new StringBuilder(length + 1 + valueText.length()), keyText, "=", valueText);
    }
}
