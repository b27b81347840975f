/*
 * Holds a shared zero-length float array. The static block first derives a table size from
 * ProtoCache for zero entries and fills local arrays from it before EMPTY_FLOATS is assigned.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatConstants {

    public static final float[] EMPTY_FLOATS;

    static {
        long[] a = ProtoCache.EMPTY_LONGS;
        int p = ProtoCache.sizeFor(0);
        if (p > 0)
        {
            // A positive size is raised to at least 7 after capacityFor; a non-positive size
            // becomes 0.
            p = Math.max(7, ProtoCache.capacityFor(p));
        }
        else
        {
            p = 0;
        }
        if (p != 0)
        {
            // The count of longs rounds p + 15 down to a multiple of 8 and divides by 8, so p = 7
            // gives 16 >> 3 = 2.
            int limit = (p + 15 & -8) >> 3;
            a = new long[limit];
            Arrays.fill(a, 0, limit, -9187201950435737472L);
        }
        int j = p >> 3;
        // sets every bit of the byte at index p
        long mask = 255L << ((p & 7) << 3);
        a[j] = a[j] & ~mask | mask;
        float[] f = new float[p];
        EMPTY_FLOATS = new float[0];
    }
}
