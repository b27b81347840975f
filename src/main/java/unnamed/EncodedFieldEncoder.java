/*
 * Encoder singleton whose static block registers a field descriptor for EncodedField, with field
 * number 1 and tag 2, before first use. Its encode accepts no value: null and non-null input both
 * end in a thrown exception.
 */
package unnamed;

public final class EncodedFieldEncoder implements ValueEncoder {
    public static final EncodedFieldEncoder INSTANCE = new EncodedFieldEncoder();

    static {
        Class<EncodedField> fieldType = EncodedField.class;
        Descriptors.register(Descriptors.annotate(EncodedField.class, Descriptors.withTag(Descriptors.annotate(fieldType, new FieldNumber(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        // any non-null value has an unexpected type
        throw new ClassCastException();
    }
}
