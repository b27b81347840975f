/*
 * A TypeConverter singleton whose class initializer builds a schema from ConfigAnnotation wrapped
 * with tags 1, 2 and 3 and discards the result, and whose convert call always throws.
 */
package unnamed;

public final class ConfigAnnotationConverter implements TypeConverter {
    public static final ConfigAnnotationConverter INSTANCE = new ConfigAnnotationConverter();

    static {
        Class<ConfigAnnotation> annotationClass = ConfigAnnotation.class;
        Class<ConfigAnnotation> nestedAnnotationClass = ConfigAnnotation.class;
        // Innermost is IntArgument(1), annotated then tagged 2, annotated then tagged 3, then
        // annotated once more before build; both locals name the same ConfigAnnotation class.
        SchemaBuilder.build(SchemaBuilder.annotate(ConfigAnnotation.class, SchemaBuilder.tag(SchemaBuilder.annotate(nestedAnnotationClass, SchemaBuilder.tag(SchemaBuilder.annotate(annotationClass, new IntArgument(1)), 2)), 3)));
    }

    // Never succeeds: a null value raises NullPointerException, any other value ClassCastException.
    @Override // unnamed.TypeConverter
    public final void convert(Object value, Object target) {
        if (value == null) {
            // With a null value and a target that is not a BindingTarget, this cast throws
            // ClassCastException before the NullPointerException is reached.
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
