/*
 * Registers a schema for FieldAnnotation once, when the class loads, and exposes a single shared
 * encoder instance whose encode method never returns normally.
 */
package unnamed;

public final class FieldAnnotationEncoder implements ValueEncoder {
    public static final FieldAnnotationEncoder INSTANCE = new FieldAnnotationEncoder();

    static {
        Class<FieldAnnotation> nucleusRootClass = FieldAnnotation.class;

        Class<FieldAnnotation> inputClass = FieldAnnotation.class;

        Class<FieldAnnotation> errorClass = FieldAnnotation.class;

        Class<FieldAnnotation> enumClass = FieldAnnotation.class;

        // Builds the schema from the inside out: the innermost annotateField wraps a Factory2, and
        // each taggedField layer adds the next tag, 2 up to 5, before the outer annotateField and
        // seal.
        SchemaBuilder.seal(SchemaBuilder.annotateField(FieldAnnotation.class,
                SchemaBuilder.taggedField(SchemaBuilder.annotateField(enumClass,
                        SchemaBuilder.taggedField(SchemaBuilder.annotateField(errorClass,
                                SchemaBuilder.taggedField(SchemaBuilder.annotateField(inputClass,
                                        SchemaBuilder.taggedField(SchemaBuilder.annotateField(nucleusRootClass, new Factory2(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object input, Object error) {
        if (input == null) {
            BindingTarget bindingTarget = (BindingTarget) error;

            // throw null raises NullPointerException; a non-null input raises ClassCastException
            // instead.
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
