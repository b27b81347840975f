/*
 * Encoder whose encode never returns normally: a null value throws NullPointerException via throw
 * null, and any other value throws ClassCastException.
 */
package unnamed;

public final class ThrowingValidator implements ValueEncoder {
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    public static final ThrowingValidator instance;
    static {
        ThrowingValidator validator = new ThrowingValidator();
        instance = validator;
        // Loading the class also builds a schema for Marker3 with field tag 1.
        SchemaBuilder.build(SchemaBuilder.describe(Marker3.class, new FieldTag(1)));
    }
}
