/*
 * Compares and hashes Bundles by content instead of by reference. Nested bundles are handled
 * recursively, and object and primitive arrays are compared and hashed element by element.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public abstract class BundleUtils {
    public static final IndexedAction LOOKUP_CACHE = new IndexedAction(25);

    /**
     * Checks run from cheapest to costliest: reference identity, then size, then a per-key
     * comparison of values looked up in both bundles.
     */
    public static final boolean areBundlesEqual(Bundle a, Bundle b) {
        // The same reference, including both null, is equal at once.
        if (a == b) {
            return true;
        }
        // Bundles of different sizes return false without any per-key work.
        if (a.size() != b.size()) {
            return false;
        }
        for (String key : a.keySet()) {
            Object value = a.get(key);
            Object otherValue = b.get(key);
            // Values that are identical or equal by Objects2.areEqual skip the type checks; only
            // unequal pairs fall through to the content comparisons below.
            if (value != otherValue && !Objects2.areEqual(value, otherValue)) {
                // One null and one non-null value never match.
                if (value == null || otherValue == null) {
                    return false;
                }
                // Nested bundles recurse, so content equality holds at any depth.
                if ((value instanceof Bundle) && (otherValue instanceof Bundle)) {
                    if (!areBundlesEqual((Bundle) value, (Bundle) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof Object[]) && (otherValue instanceof Object[])) {
                    if (!ArrayHelpers.contentDeepEquals((Object[]) value, (Object[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                    if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof short[]) && (otherValue instanceof short[])) {
                    if (!Arrays.equals((short[]) value, (short[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof int[]) && (otherValue instanceof int[])) {
                    if (!Arrays.equals((int[]) value, (int[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof long[]) && (otherValue instanceof long[])) {
                    if (!Arrays.equals((long[]) value, (long[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof float[]) && (otherValue instanceof float[])) {
                    if (!Arrays.equals((float[]) value, (float[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof double[]) && (otherValue instanceof double[])) {
                    if (!Arrays.equals((double[]) value, (double[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof char[]) && (otherValue instanceof char[])) {
                    if (!Arrays.equals((char[]) value, (char[]) otherValue)) {
                        return false;
                    }
                } else if ((value instanceof boolean[]) && (otherValue instanceof boolean[])) {
                    if (!Arrays.equals((boolean[]) value, (boolean[]) otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Folds each value into a 31-multiplier hash in keySet order, starting from 1; keys themselves
     * are not hashed. Nested bundles hash recursively, arrays by content, and null adds 0.
     * Example: a bundle with a single int value 5 hashes to 31*1+5 = 36.
     */
    public static final int bundleHashCode(Bundle bundle) {
        int hashCode = 1;
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            hashCode = (hashCode * 31) + (obj instanceof Bundle ? bundleHashCode((Bundle) obj) : obj instanceof Object[] ? Arrays.deepHashCode((Object[]) obj) : obj instanceof byte[] ? Arrays.hashCode((byte[]) obj) : obj instanceof short[] ? Arrays.hashCode((short[]) obj) : obj instanceof int[] ? Arrays.hashCode((int[]) obj) : obj instanceof long[] ? Arrays.hashCode((long[]) obj) : obj instanceof float[] ? Arrays.hashCode((float[]) obj) : obj instanceof double[] ? Arrays.hashCode((double[]) obj) : obj instanceof char[] ? Arrays.hashCode((char[]) obj) : obj instanceof boolean[] ? Arrays.hashCode((boolean[]) obj) : obj != null ? obj.hashCode() : 0);
        }
        return hashCode;
    }
}
