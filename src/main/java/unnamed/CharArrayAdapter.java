/*
 * Adapts char arrays to a generic primitive-array encode and decode path. On decoding, fromValue
 * or a new builder collects chars one at a time through setElement. On encoding, writeValues emits
 * each char after an element marker carrying its index.
 */
package unnamed;

public final class CharArrayAdapter extends PrimitiveArrayAdapter {
    public static final CharArrayAdapter INSTANCE = new CharArrayAdapter(CharValueAdapter.INSTANCE);

    @Override // unnamed.PrimitiveArrayAdapter
    public final int sizeOf(Object obj) {
        // Calling getClass here throws NullPointerException for a null array before length is
        // read.
        char[] cArr = (char[]) obj;
        cArr.getClass();
        return cArr.length;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final void setElement(ValueDecoder decoder, int i, Object obj) {
        GrowableCharArray builder = (GrowableCharArray) obj;
        builder.getClass();
        char charValue = ((Character) decoder.decodeValue()).charValue();
        // Capacity is ensured before the write, and the write goes to builder.length, so chars are
        // kept in the order they are decoded.
        ArrayBuilderSupport.ensureExtraCapacity(builder);
        builder.buffer[builder.length++] = charValue;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object fromValue(Object obj) {
        char[] cArr = (char[]) obj;
        cArr.getClass();
        GrowableCharArray obj2 = new GrowableCharArray();
        // The given array itself becomes the buffer, and length equals its size; the
        // ensureCapacity(10) call then runs before any append.
        obj2.buffer = cArr;
        obj2.length = cArr.length;
        obj2.ensureCapacity(10);
        return obj2;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object newEmptyValue() {
        return new char[0];
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final void writeValues(ValueEncoder encoder, Object obj, int i) {
        char[] cArr = (char[]) obj;
        cArr.getClass();
        // Only the first i chars are written, each preceded by encodeElement with its index; an i
        // larger than the array length throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            char c = cArr[i2];
            encoder.encodeElement(this.descriptor, i2);
            encoder.encodeChar(c);
        }
    }

    public CharArrayAdapter(ValueAdapter valueAdapter) {
        super(valueAdapter);
    }
}
