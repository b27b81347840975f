/*
 * A singleton PairHandler whose class loading registers a ConfigAnnotation schema binding. handle
 * always throws: NullPointerException for a null value, ClassCastException otherwise.
 */
package unnamed;

public final class ConfigAnnotationAdapter implements PairHandler
{
    public static final ConfigAnnotationAdapter INSTANCE = new ConfigAnnotationAdapter();

    static {
        // The three binds nest from the inside out, with IntArgument(1) innermost, then indexed 2,
        // then indexed 3.
        SchemaBuilder.register(SchemaBuilder.bind(ConfigAnnotation.class, SchemaBuilder.indexed(SchemaBuilder.bind(ConfigAnnotation.class, SchemaBuilder.indexed(SchemaBuilder.bind(ConfigAnnotation.class, new IntArgument(1)), 2)), 3)));
    }

    @Override
    public final void handle(final Object value, final Object target) {
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
