/*
 * Registers a one-level tagged schema for ProtoAnnotation when the class loads and exposes one
 * shared encoder. Its encode always throws: NullPointerException for null input and
 * ClassCastException otherwise.
 */
package unnamed;

public final class ProtoAnnotationEncoder implements ValueEncoder {
    public static final ProtoAnnotationEncoder INSTANCE = new ProtoAnnotationEncoder();

    static {
        Class<ProtoAnnotation> annotationClass = ProtoAnnotation.class;

        // The single tag is 2, wrapped around a ProtoAnnotationFactory built with 1.
        SchemaBuilder.seal(SchemaBuilder.annotate(ProtoAnnotation.class,
                SchemaBuilder.tagged(SchemaBuilder.annotate(annotationClass, new ProtoAnnotationFactory(1)), 2)));
    }

    @Override
    public final void encode(Object input, Object error) {
        if (input == null) {
            BindingTarget bindingTarget = (BindingTarget) error;

            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
