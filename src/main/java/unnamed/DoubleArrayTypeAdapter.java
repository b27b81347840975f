/*
 * Adapts double[] values to a generic array serializer. writeContent emits each element after its
 * index. Decoding goes through a growable DoubleArrayBuilder: toBuilder seeds it from an existing
 * array, and readElement appends one decoded value per call. empty supplies the zero-length
 * starting value, and collectionSize reports an array's length.
 */
package unnamed;

public final class DoubleArrayTypeAdapter extends PrimitiveArrayAdapter {
    public static final DoubleArrayTypeAdapter DOUBLE_ARRAY = new DoubleArrayTypeAdapter(DoubleElementSerializer.INSTANCE);

    public DoubleArrayTypeAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object array) {
        double[] values = (double[]) array;
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object builder) {
        DoubleArrayBuilder arrayBuilder = (DoubleArrayBuilder) builder;
        arrayBuilder.getClass();
        this.descriptor.getClass();
        // The decoded value is unboxed as a Double, so a decoder that returns any other type makes
        // this cast throw ClassCastException.
        double value = (Double) decoder.decodeValue();
        // Called before the store, which writes at position and then advances position by one.
        CharSequenceBase.growIfNeeded(arrayBuilder);
        arrayBuilder.buffer[arrayBuilder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        DoubleArrayBuilder result;
        double[] values = (double[]) array;
        values.getClass();
        DoubleArrayBuilder it = new DoubleArrayBuilder();
        // The builder takes the caller's array itself as its buffer, and position starts at that
        // array's length so later elements are appended after the existing ones.
        it.buffer = values;
        it.position = values.length;
        it.ensureCapacity(10);
        result = it;
        return result;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        double[] values = (double[]) obj;
        values.getClass();
        int i = 0;
        while (true) {
            int index = i;
            // Only the first size elements are written; a size larger than the array length makes
            // values[index] throw ArrayIndexOutOfBoundsException.
            if (index < size) {
                double value = values[index];
                ArrayDescriptor descriptor = this.descriptor;
                descriptor.getClass();
                encoder.encodeIndex(descriptor, index);
                encoder.encodeDouble(value);
                i = index + 1;
            } else {
                return;
            }
        }
    }
}
