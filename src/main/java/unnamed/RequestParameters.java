/*
 * Stores request parameters as names mapped to string lists, copied at construction into a new
 * StringKeyedMap, and serves them through the MultiValueMap and StringValues interfaces. Every
 * lookup reads that map. get takes a name's first value, and equality and hashing use the entry
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestParameters implements MultiValueMap, StringValues {
    public final Map params;

    public RequestParameters(Map acceptOptions) {
        // A null source map throws NullPointerException here.
        acceptOptions.getClass();
        Map destination = new StringKeyedMap();
        Iterator it = acceptOptions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry index = (Map.Entry) it.next();
            String key = (String) index.getKey();
            List value = (List) index.getValue();
            // Each list is copied with every element cast to String, so a non-String element
            // throws ClassCastException during construction.
            ArrayList list = new ArrayList(value.size());
            for (int i = 0; i < value.size(); i++) {
                list.add((String) value.get(i));
            }
            destination.put(key, list);
        }
        this.params = destination;
    }

    @Override
    public final void forEachEntry(Function2 block) {
        for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
            block.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    @Override
    public final boolean isCaseInsensitive() {
        return true;
    }

    @Override
    public final List getAll(String name) {
        // Returns the list stored for the name, or null when the name is absent.
        return (List) this.params.get(name);
    }

    @Override
    public final Set entries() {
        Set entrySet = this.params.entrySet();
        entrySet.getClass();
        return Collections.unmodifiableSet(entrySet);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StringValues) {
            StringValues values = (StringValues) other;
            // Only values that report case-insensitivity are compared, so other values are unequal
            // even when their entries match.
            if (true == values.isCaseInsensitive()) {
                return entries().equals(values.entries());
            }
        }
        return false;
    }

    @Override
    public final String get(String name) {
        List list = (List) this.params.get(name);
        if (list != null) {
            // An absent name yields null before any list is inspected.
            return (String) CollectionUtils.firstOrNull(list);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        Set set = entries();
        // Boolean.hashCode(true) is 1231, so the result is 1231 * 961 = 1,182,991 plus the
        // entry-set hash.
        return (Boolean.hashCode(true) * 961) + set.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.params.isEmpty();
    }

    @Override
    public final String toString() {
        return "Parameters " + entries();
    }
}
