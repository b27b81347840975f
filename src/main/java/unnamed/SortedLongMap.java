package unnamed;

/**
 * Keys 0..size-1 must be ascending for the binary search in indexOfKey.
 */
public final class SortedLongMap {
    public final long[] keys;
    public final int size;
    public final Object[] values;

    public SortedLongMap(int i, long[] jArr, Object[] objArr) {
        this.size = i;
        this.keys = jArr;
        this.values = objArr;
    }

    public final int indexOfKey(long j) {
        int i;
        int i2 = this.size - 1;
        if (i2 == -1) {
            return -1;
        }
        long[] jArr = this.keys;
        int i3 = 0;
        if (i2 == 0) {
            long j2 = jArr[0];
            if (j2 == j) {
                return 0;
            }
            if (j2 > j) {
                return -2;
            }
            return -1;
        }
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j3 = jArr[i4] - j;
            if (j3 < 0) {
                i3 = i4 + 1;
            } else {
                if (j3 <= 0) {
                    return i4;
                }
                i2 = i4 - 1;
            }
        }
        // A miss returns -(insertion point + 1). For example, keys {2, 5, 9} searched for 6 give
        // -3.
        return -(i3 + 1);
    }

    /**
     * Builds a new map and leaves this one unchanged. Entries with null values are dropped, and
     * the new pair goes before the first larger key. An existing equal key is kept, with the new
     * entry placed after it. Example: {1, 4, 7} plus 5 gives {1, 4, 5, 7}.
     */
    public final SortedLongMap withValue(long j, Object obj) {
        Object[] objArr = this.values;
        int length = objArr.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (objArr[i2] != null) {
                i++;
            }
        }
        int i3 = i + 1;
        long[] jArr = new long[i3];
        Object[] objArr2 = new Object[i3];
        if (i3 > 1) {
            int i4 = 0;
            int i5 = 0;
            int i6;
            while (true) {
                i6 = this.size;
                if (i4 < i3 && i5 < i6) {
                    long j2 = this.keys[i5];
                    Object obj2 = objArr[i5];
                    if (j2 > j) {
                        jArr[i4] = j;
                        objArr2[i4] = obj;
                        i4++;
                        break;
                    }
                    if (obj2 != null) {
                        jArr[i4] = j2;
                        objArr2[i4] = obj2;
                        i4++;
                    }
                    i5++;
                } else {
                    break;
                }
            }
            // No old key was larger, so the new pair goes last.
            if (i5 == i6) {
                jArr[i] = j;
                objArr2[i] = obj;
            } else {
                while (i4 < i3) {
                    long j3 = this.keys[i5];
                    Object obj3 = objArr[i5];
                    if (obj3 != null) {
                        jArr[i4] = j3;
                        objArr2[i4] = obj3;
                        i4++;
                    }
                    i5++;
                }
            }
        } else {
            jArr[0] = j;
            objArr2[0] = obj;
        }
        return new SortedLongMap(i3, jArr, objArr2);
    }
}
