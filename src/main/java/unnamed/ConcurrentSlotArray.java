/*
 * Index-addressed array of atomic slots that grows on demand: get past the end returns null
 * instead of throwing, and set past the end copies into a larger array and swaps it in through the
 * volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentSlotArray {
    private volatile AtomicReferenceArray array;

    public ConcurrentSlotArray(int i) {
        this.array = new AtomicReferenceArray(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, eq1 value) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, value);
            return;
        }

        // grows to the larger of double the length and the requested index + 1
        AtomicReferenceArray copy = new AtomicReferenceArray(i + 1 < length * 2 ? length * 2 : i + 1);
        for (int i2 = 0; i2 < length; i2++) {
            copy.set(i2, atomicReferenceArray.get(i2));
        }
        copy.set(i, value);
        // The new array is published only after the old slots and the new value are in place.
        this.array = copy;
    }
}
