package unnamed;

public final class TypeCastGuard implements ValueEncoder {
    public static final TypeCastGuard INSTANCE = new TypeCastGuard();

    static {
        FieldDescriptors.build(FieldDescriptors.property(TagAnnotation.class, new TagAnnotationValue(1)));
    }

    // A non-null value is of the wrong type; a null one fails with a NullPointerException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
