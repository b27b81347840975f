/*
 * Singleton ValueChecker whose check never returns normally. Its static block builds a schema
 * once, when the class is loaded.
 */
package unnamed;

public final class ReflectionTypeRegistry implements ValueChecker {
    public static final ReflectionTypeRegistry INSTANCE = new ReflectionTypeRegistry();

    static {
        // Built from the inside out: an IntArgument(1) binding is wrapped by six more
        // ConfigAnnotation bindings with indices 2 to 7, and the outermost one is finished.
        SchemaBuilder.finish(SchemaBuilder.bind(ConfigAnnotation.class,
                SchemaBuilder.withIndex(SchemaBuilder.bind(ConfigAnnotation.class,
                SchemaBuilder.withIndex(SchemaBuilder.bind(ConfigAnnotation.class,
                SchemaBuilder.withIndex(SchemaBuilder.bind(ConfigAnnotation.class,
                SchemaBuilder.withIndex(SchemaBuilder.bind(ConfigAnnotation.class,
                SchemaBuilder.withIndex(SchemaBuilder.bind(ConfigAnnotation.class,
                SchemaBuilder.withIndex(SchemaBuilder.bind(ConfigAnnotation.class, new IntArgument(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void check(Object value, Object target) {
        // The cast of target runs first, so a target of another type raises ClassCastException.
        // Throwing null raises NullPointerException, and any non-null value raises
        // ClassCastException.
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
