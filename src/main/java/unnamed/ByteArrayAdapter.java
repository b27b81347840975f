/*
 * Serializes byte arrays through a growable builder. toBuilder seeds a ByteArrayBuilder with the
 * existing bytes. readElement decodes one byte per call and appends it. writeContent encodes the
 * first given count of bytes inline. empty supplies a zero-length value.
 */
package unnamed;

public final class ByteArrayAdapter extends ArrayElementSerializer {
    /**
     * Shared instance that uses the byte element serializer.
     */
    public static final ByteArrayAdapter INSTANCE = new ByteArrayAdapter(ByteElementSerializer.INSTANCE);

    public ByteArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((ByteArrayValue) obj).storage.length;
    }

    @Override
    public final void readElement(ElementReader reader, int i, Object obj) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        builder.getClass();
        ElementDescriptor descriptor = this.descriptor;
        descriptor.getClass();
        // Each element is read with the descriptor for its own index i.
        reader.beginElement(descriptor.getElementDescriptor(i));
        byte byteValue = (Byte) reader.readValue();
        // Grows the buffer if it is full before writing at position, which then advances by one.
        ArrayBuilderSupport.prepareForAppend(builder);
        builder.buffer[builder.position++] = byteValue;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bArr = ((ByteArrayValue) obj).storage;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = bArr;
        // The builder takes the array itself, not a copy, and position is set to its end so later
        // reads append after the existing bytes.
        builder.position = bArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        byte[] bArr = new byte[0];
        return new ByteArrayValue(bArr);
    }

    @Override
    public final void writeContent(ElementWriter writer, Object obj, int i) {
        byte[] bArr = ((ByteArrayValue) obj).storage;
        // i is the number of bytes to write; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            writer.encodeInline(this.descriptor, i2).encodeByte(bArr[i2]);
        }
    }
}
