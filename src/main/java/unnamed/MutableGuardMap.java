/*
 * A LinkedHashMap that can be frozen and that compares byte-array values by content. clear, put,
 * putAll and remove call checkMutable first, and put and putAll reject null keys and values
 * through getClass. equals and hashCode treat byte arrays by their bytes, so two maps holding
 * equal arrays agree. EMPTY_INSTANCE is a shared empty map with mutable off.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableGuardMap extends LinkedHashMap {
    public static final MutableGuardMap EMPTY_INSTANCE;
    /**
     * Only the no-argument constructor sets this to true. The static block switches it off for
     * EMPTY_INSTANCE.
     */
    public boolean mutable;

    static {
        MutableGuardMap mutableGuardMap = new MutableGuardMap();
        EMPTY_INSTANCE = mutableGuardMap;
        mutableGuardMap.mutable = false;
    }

    public MutableGuardMap() {
        this.mutable = true;
    }

    /**
     * This constructor never sets mutable, so it stays false. Each mutator on the copy then
     * reaches Failures.t through checkMutable.
     */
    public MutableGuardMap(Map map) {
        super(map);
    }

    // Byte arrays hash by content, the same way in equals below
    public static int byteAwareHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = ProtoInternal.a;
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = hash * 31 + bytes[index];
            }
            if (hash == 0) {
                return 1;
            }
            return hash;
        }
        return obj.hashCode();
    }

    /**
     * On a mutable map this returns with no effect; otherwise it calls Failures.t.
     */
    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        Failures.t();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of a live view of this map.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // Content comparison applies only when both values are byte arrays. A byte array set
            // against any other type falls through to equals.
            if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            } else if (!value.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = byteAwareHash(entry.getKey());
            // The XOR of key and value hashes is summed per entry, so insertion order does not
            // change the result.
            i += byteAwareHash(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = ProtoInternal.a;
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is null-checked before anything is copied, so a null anywhere leaves
        // the map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = ProtoInternal.a;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
