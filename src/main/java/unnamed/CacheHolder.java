/*
 * Holds one shared, mutable static reference to a Java16SealedRecordLoader cache.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader$Cache;

public abstract class CacheHolder {
    public static Java16SealedRecordLoader$Cache cache;
}
