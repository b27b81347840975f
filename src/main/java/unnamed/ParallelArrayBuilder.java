/*
 * Collects four kinds of indexed entries (int pairs, strings, floats, booleans) in pairs of
 * parallel arrays, each pair with its own count. Each add method writes at the current count in
 * both arrays and then increments it. When the key array is full, both arrays are doubled
 * together, so slot k in both arrays always describes the same entry.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayBuilder {
    /**
     * The arrays must already exist with length at least 1: a null array throws
     * NullPointerException, and a zero-length one stays zero after doubling, so the write fails.
     * Example: length 4 with count 4 grows to 8, the value goes to slot 4 and the count becomes 5.
     */
    public final void addFloatValue(float value, int index) {
        int floatCount = this.floatCount;
        int[] floatIndices = this.floatIndices;
        // Growth depends on the index array alone; the value array is assumed to have the same
        // length.
        if (floatCount >= floatIndices.length) {
            this.floatIndices = Arrays.copyOf(floatIndices, floatIndices.length * 2);
            float[] floatValues = this.floatValues;
            this.floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        this.floatIndices[this.floatCount] = index;
        // The post-increment writes the value into the slot the index just used, then advances the
        // count.
        this.floatValues[this.floatCount++] = value;
    }

    /**
     * Uses the same growth rule as addFloatValue, with first going into pairInts and second into
     * pairValues.
     */
    public final void addIntPair(int first, int second) {
        int pairCount = this.pairCount;
        int[] pairInts = this.pairInts;
        if (pairCount >= pairInts.length) {
            this.pairInts = Arrays.copyOf(pairInts, pairInts.length * 2);
            int[] pairValues = this.pairValues;
            this.pairValues = Arrays.copyOf(pairValues, pairValues.length * 2);
        }
        this.pairInts[this.pairCount] = first;
        this.pairValues[this.pairCount++] = second;
    }

    public final void addStringValue(int index, String value) {
        int stringCount = this.stringCount;
        int[] stringIndices = this.stringIndices;
        if (stringCount >= stringIndices.length) {
            this.stringIndices = Arrays.copyOf(stringIndices, stringIndices.length * 2);
            String[] stringValues = this.stringValues;
            this.stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }

        this.stringIndices[this.stringCount] = index;
        this.stringValues[this.stringCount++] = value;
    }

    public final void addBooleanValue(int index, boolean value) {
        int boolCount = this.boolCount;
        int[] boolIndices = this.boolIndices;
        if (boolCount >= boolIndices.length) {
            this.boolIndices = Arrays.copyOf(boolIndices, boolIndices.length * 2);
            boolean[] boolValues = this.boolValues;
            this.boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }
        this.boolIndices[this.boolCount] = index;
        this.boolValues[this.boolCount++] = value;
    }

    public int[] pairInts;
    public int[] pairValues;
    public int pairCount;

    public int[] stringIndices;
    public String[] stringValues;
    public int stringCount;

    public int[] floatIndices;
    public float[] floatValues;
    public int floatCount;

    public int[] boolIndices;
    public boolean[] boolValues;
    public int boolCount;
}
