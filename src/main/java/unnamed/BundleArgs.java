/*
 * Static helpers that read a typed value from an Android Bundle by key and pass a missing key to
 * ArgumentErrors.keyNotFound instead of returning null or a default; toMap copies every entry into
 * a BundleMapBuilder.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BundleArgs {
    /**
     * A shared object with a unique identity, so a reference comparison against it matches no
     * other value.
     */
    public static final Object SENTINEL = new Object();

    public static final int intOrThrow(String str, Bundle bundle) {
        // Dereferencing the key makes a null key fail with a NullPointerException before the
        // bundle is read.
        str.getClass();
        int i = bundle.getInt(str, Integer.MIN_VALUE);
        // MIN_VALUE can be a stored value, so probe again with another default to detect a missing key
        if (i != Integer.MIN_VALUE || bundle.getInt(str, Integer.MAX_VALUE) != Integer.MAX_VALUE) {
            return i;
        }
        ArgumentErrors.keyNotFound(str);
        throw null;
    }

    public static final Bundle bundleOrThrow(String str, Bundle bundle) {
        str.getClass();
        Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 == null) {
            ArgumentErrors.keyNotFound(str);
            throw null;
        }
        return bundle2;
    }

    public static final ArrayList parcelableArrayListOrThrow(String str, Bundle bundle) {
        Class elementClass = ClassMappings.toPlatformClass(ReflectTypes.INSTANCE.classOf(Parcelable.class));
        // On API 34 and above the list is read through the typed getter with the Parcelable
        // element class; older releases use the untyped getParcelableArrayList.
        ArrayList parcelableArrayList = Build.VERSION.SDK_INT >= 34 ? TypedBundles.getParcelableArrayList(bundle, elementClass, str) : bundle.getParcelableArrayList(str);
        if (parcelableArrayList == null) {
            ArgumentErrors.keyNotFound(str);
            throw null;
        }
        return parcelableArrayList;
    }

    public static final String stringOrThrow(String str, Bundle bundle) {
        str.getClass();
        String string = bundle.getString(str);
        if (string == null) {
            ArgumentErrors.keyNotFound(str);
            throw null;
        }
        return string;
    }

    public static final String[] stringArrayOrThrow(String str, Bundle bundle) {
        str.getClass();
        String[] stringArray = bundle.getStringArray(str);
        if (stringArray == null) {
            ArgumentErrors.keyNotFound(str);
            throw null;
        }
        return stringArray;
    }

    public static final boolean isNullValue(String str, Bundle bundle) {
        str.getClass();
        // Only a key that is present with a null value gives true; an absent key gives false, a
        // case get() alone returns null for as well.
        return bundle.containsKey(str) && bundle.get(str) == null;
    }

    public static final BundleMapBuilder toMap(Bundle bundle) {
        // The builder is pre-sized to the entry count, and values go in exactly as get() returns
        // them, nulls included.
        int size = bundle.size();
        BundleMapBuilder bundleMapBuilder = new BundleMapBuilder(size);
        for (String str : bundle.keySet()) {
            str.getClass();
            bundleMapBuilder.put(str, bundle.get(str));
        }
        return bundleMapBuilder.build();
    }
}
