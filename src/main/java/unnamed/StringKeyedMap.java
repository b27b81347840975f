/*
 * Map from String keys to non-null values. Each key is stored wrapped in a StringKey inside a
 * LinkedHashMap, so iteration follows insertion order. get, remove and containsKey wrap the key
 * the same way, and for a non-String key they return null or false without touching the map.
 * keySet and entrySet are MappedSet views over the backing sets, built with a pair of
 * MappingFunctions functions, while values returns the backing collection directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StringKeyedMap implements Map, KeyedCollection {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clear() {
        this.map.clear();
    }

    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        // A fresh StringKey is built for each lookup, so matching depends on the equals and
        // hashCode of StringKey rather than on identity.
        StringKey stringKey = new StringKey((String) obj);
        return this.map.containsKey(stringKey);
    }

    public final boolean containsValue(Object value) {
        // put rejects null values, so the map never holds one, and answering false without
        // searching gives the same result.
        if (value == null) {
            return false;
        }
        return this.map.containsValue(value);
    }

    public final Set entrySet() {
        return new MappedSet(this.map.entrySet(), MappingFunctions.wrapEntry, MappingFunctions.unwrapEntry);
    }

    public final boolean equals(Object obj) {
        // Only another StringKeyedMap can be equal, even when a plain Map holds the same pairs;
        // the comparison is between the backing maps.
        if (obj == null || !(obj instanceof StringKeyedMap)) {
            return false;
        }
        return EqualityChecks.areEqual(((StringKeyedMap) obj).map, this.map);
    }

    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        StringKey stringKey = new StringKey((String) obj);
        return this.map.get(stringKey);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Set keySet() {
        return new MappedSet(this.map.keySet(), MappingFunctions.wrapKey, MappingFunctions.unwrapKey);
    }

    public final Object put(Object obj, Object value) {
        String key = (String) obj;
        // The getClass calls reject a null key or value with a NullPointerException before
        // anything is stored; a non-String key fails even earlier, at the cast.
        key.getClass();
        value.getClass();
        StringKey stringKey = new StringKey(key);
        // Returns the previous value for that key, or null when there was none.
        return this.map.put(stringKey, value);
    }

    public final void putAll(Map map) {
        map.getClass();
        // Entries go in one at a time, so a null key or value partway through leaves the earlier
        // entries already added.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            key.getClass();
            value.getClass();
            this.map.put(new StringKey(key), value);
        }
    }

    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        StringKey stringKey = new StringKey((String) obj);
        return this.map.remove(stringKey);
    }

    public final int size() {
        return this.map.size();
    }

    public final Collection values() {
        return this.map.values();
    }
}
