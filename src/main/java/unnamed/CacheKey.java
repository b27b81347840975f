/*
 * Key made of a source, a target and a tag. Its fields are compared one by one through gw9.a, and
 * its hash is computed once.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final pta source;
    public final tr target;
    public final String tag;
    public final int hash;

    public CacheKey(pta source, tr target, String tag) {
        this.source = source;
        this.target = target;
        this.tag = tag;
        // The hash is fixed at construction from all three final fields. It matches equals only
        // while those objects' own hashes stay unchanged.
        this.hash = Arrays.hashCode(new Object[]{source, target, tag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        return gw9.a(this.source, cacheKey.source) && gw9.a(this.target, cacheKey.target) && gw9.a(this.tag, cacheKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
