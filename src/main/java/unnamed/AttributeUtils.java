/*
 * Turns loosely typed key/value data into EventParams. attributesFromMap sorts the map's keys,
 * keeps the first 25, shortens keys and text values, and passes the resulting pairs to
 * attributesOf. attributesOf files each value by its runtime type: strings, doubles and longs are
 * stored, while a pair with an empty key or any other value type is not added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class AttributeUtils {
    public static final RegexPattern INVALID_KEY_CHARS = new RegexPattern("[^a-z^0-9^_]");

    /**
     * Lower-cases the key with Locale.US so the result does not depend on the device language.
     * Each character the pattern matches goes to the replacement handler, and the outcome is
     * truncated with a limit of 40.
     */
    public static final String sanitizeKey(String key) {
        Locale locale = Locale.US;
        return StringsUtil.truncate(40, INVALID_KEY_CHARS.replace(ColorMath.toLowerCase(locale, key, locale), new StateActionHandler2(18)));
    }

    public static final EventParams attributesOf(Pair... pairs) {
        pairs.getClass();
        EventParams params = new EventParams();
        for (Pair pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (key.length() == 0) {
                Objects.toString(value);
                CiStaticFacade.flush();
            } else if (value instanceof String) {
                params.putString(key, (String) value);
            } else if (value instanceof Double) {
                // Only this branch runs the key through sanitizeKey itself before it writes to the
                // bundle.
                params.bundle.putDouble(sanitizeKey(key), ((Number) value).doubleValue());
            } else if (value instanceof Long) {
                params.putLong(((Number) value).longValue(), key);
            } else {
                value.getClass();
                value.toString();
                CiStaticFacade.flush();
            }
        }
        return params;
    }

    public static final EventParams attributesFromMap(Map map) {
        map.getClass();
        // Keys must be mutually comparable strings for the sort; with 30 keys, only the 25 that
        // come first in sort order survive.
        Iterable keys = (Iterable) CollectionUtilsKt.take(25, (Iterable) CollectionUtilsKt.sorted((Iterable) map.keySet()));
        ArrayList pairList = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(10, keys));
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String truncatedKey = StringsUtil.truncate(40, key);
            // The lookup uses the original key, because the truncated key may not exist in the
            // map.
            Object obj = map.get(key);
            Object value;
            // Example: an Integer 5 is neither Double nor Long, so it becomes the string "5". An
            // Object[] {1, 2} becomes "[1, 2]", and a null value becomes "null".
            if (!(obj instanceof Double) && !(obj instanceof Long)) {
                String string = obj instanceof Object[]
                        ? ColorMath.concat("[", ArrayUtilsKt.joinToString((Object[]) obj, ", ", null, null, null, 62), "]")
                        : String.valueOf(obj);
                value = StringsUtil.truncate(100, string);
            } else {
                value = obj;
            }
            pairList.add(new Pair(truncatedKey, value));
        }
        Pair[] pairs = (Pair[]) pairList.toArray(new Pair[0]);
        return attributesOf((Pair[]) Arrays.copyOf(pairs, pairs.length));
    }
}
