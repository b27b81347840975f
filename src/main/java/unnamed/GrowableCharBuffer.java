/*
 * Char buffer whose live text is the first length chars of buffer; snapshot copies just that
 * prefix.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharBuffer extends CharSequenceBase {

    public char[] buffer;
    public int length;


    @Override
    public final int length() {
        return length;
    }


    @Override
    public final Object snapshot() {
        return Arrays.copyOf(buffer, length);
    }


    @Override
    public final void ensureCapacity(int preallocate) {
        char[] src = buffer;
        if (src.length < preallocate) {
            int a = preallocate;
            int b = src.length * 2;
            // The new size is the larger of the request and double the old size, so a 10-char
            // array asked to hold 12 grows to 20.
            if (a < b) a = b;
            buffer = Arrays.copyOf(src, a);
        }
    }
}
