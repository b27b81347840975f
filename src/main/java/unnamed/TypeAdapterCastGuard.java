/*
 * Handler whose handle call never returns normally: a null value ends in throw null, which raises
 * NullPointerException, and any other value raises ClassCastException. When the class loads, it
 * first registers a schema entry built from ConfigAnnotation.
 */
package unnamed;

public final class TypeAdapterCastGuard implements ObjectHandler {

    public static final TypeAdapterCastGuard INSTANCE = new TypeAdapterCastGuard();

    static {
        Class<ConfigAnnotation> annotationClass = ConfigAnnotation.class;
        SchemaBuilder.register(SchemaBuilder.bindAnnotation(ConfigAnnotation.class, SchemaBuilder.tagAnnotation(SchemaBuilder.bindAnnotation(annotationClass, new IntArgument(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object context) {
        if (value == null) {
            // context is cast first, so a context of another type raises ClassCastException
            // instead of NullPointerException.
            BindingTarget target = (BindingTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
