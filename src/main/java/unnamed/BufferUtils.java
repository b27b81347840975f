/*
 * Static helpers that pack two floats' raw bits into one long and copy bytes out of a ReadBuffer's
 * unread region.
 */
package unnamed;

import java.io.EOFException;
import java.nio.ByteBuffer;

public abstract class BufferUtils {

    public static final long packFloats(float a, float b) {
        long high = Float.floatToRawIntBits(a);
        // The first float's bits fill the upper 32 bits; masking the second keeps its sign
        // extension from overwriting them.
        long bits = (high << 32) | (Float.floatToRawIntBits(b) & 0xFFFFFFFFL);

        int constructed = PackedValues.DEFAULT;
        return bits;
    }

    public static final void readFully(ReadBuffer source, byte destination[], int offset, int length) throws EOFException {
        ByteBuffer buffer = source.memory;
        int readPosition = source.readPosition;
        // Fails before any copying when fewer than length bytes lie between the read and write
        // positions, so the source is left untouched.
        if (source.writePosition - readPosition < length) {
            throw new EOFException("Not enough bytes to read a byte array of size " + length + ".");
        }
        buffer.getClass();
        // A read-only or non-array buffer is read through a duplicate, so the original's position
        // is not moved; discardExact then advances the read position by length.
        if (buffer.hasArray() && !buffer.isReadOnly()) {
            System.arraycopy(buffer.array(), buffer.arrayOffset() + readPosition, destination, offset, length);
        } else {
            ((ByteBuffer) buffer.duplicate().position(readPosition)).get(destination, offset, length);
        }
        source.discardExact(length);
    }
}
