/*
 * Encoder whose encode always throws: a null value gives NullPointerException, any other value
 * ClassCastException.
 */
package unnamed;

public final class ThrowingEncoder implements ValueEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // Builds the field descriptor; the result is not kept
        Class<ConfigAnnotation> type = ConfigAnnotation.class;
        SchemaBuilder.build(SchemaBuilder.annotate(ConfigAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(type, new IntArgument(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            BindingTarget target = (BindingTarget) context;
            // The context is cast first, so a null value with a context that is not a
            // BindingTarget throws ClassCastException instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
