/*
 * Represents the closed range of longs from a to b with step 1, with value equality under which
 * every empty range equals every other.
 */
package unnamed;

import java.util.Iterator;

public final class l45 implements Iterable, bn4 {
    public final long a;
    public final long b;
    public final long c;

    public l45(long start, long end) {
        long step = 1L;
        this.a = start;
        // General step alignment lowers end to the last value reachable from start. With step 1
        // both remainders are 0, so for 3 to 7 diff is 0 and b stays 7.
        if(start < end) {
            long endMod = end % step;
            if(endMod < 0L) {
                endMod += step;
            }

            long startMod = start % step;
            long diff = (endMod - (startMod < 0L ? startMod + step : startMod)) % step;
            end -= diff < 0L ? diff + step : diff;
        }

        this.b = end;
        this.c = step;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof l45 ? this.a > this.b && ((l45)other).a > ((l45)other).b || this.a == ((l45)other).a && this.b == ((l45)other).b : false;
    }

    @Override
    public final int hashCode() {
        long start = this.a;
        if(start > this.b) {
            // Every empty range hashes to -1, which matches equals.
            return -1;
        }
        long end = this.b;
        return (int)(end ^ end >>> 0x20) + (int)(start ^ start >>> 0x20) * 0x1F;
    }

    @Override
    public final Iterator iterator() {
        return new k45(this.a, this.b, this.c);
    }

    @Override
    public final String toString() {
        return this.a + ".." + this.b;
    }
}
