/*
 * Growable short buffer; a returns a q29 over a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends cm6 {
    public short[] data;
    public int size;

    @Override
    public final Object a() {
        return new q29(Arrays.copyOf(this.data, this.size));
    }

    @Override
    public final void b(int capacity) {
        short[] current = this.data;
        if (current.length < capacity) {
            // Grows to double the current length or to capacity, whichever is larger: length 4
            // becomes 8 for capacity 5, and 10 for capacity 10.
            int length = current.length * 2;
            if (capacity >= length) {
                length = capacity;
            }
            this.data = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int d() {
        return this.size;
    }
}
