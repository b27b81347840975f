/*
 * Holds a shared single instance of a two-argument consumer. Its static initializer builds a
 * five-level nested config-annotation schema when the class is first loaded. The accept method
 * never returns normally.
 */
package unnamed;

public final class ConfigAnnotationDeepPathValidator implements PairConsumer {

    public static final ConfigAnnotationDeepPathValidator INSTANCE = new ConfigAnnotationDeepPathValidator();

    static {
        // Nests the wrapped config annotation five levels deep, levels 1 to 5 from the innermost
        // IntArgument outward. The built value is not kept, so this runs only for what
        // SchemaBuilder.build does.
        SchemaBuilder.build(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, SchemaBuilder.atConfigAnnotationLevel(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, SchemaBuilder.atConfigAnnotationLevel(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, SchemaBuilder.atConfigAnnotationLevel(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, SchemaBuilder.atConfigAnnotationLevel(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, new IntArgument(1)), 2)), 3)), 4)), 5)));
    }

    // Never succeeds: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        // With a null first argument, obj2 is cast and dereferenced first, so obj2 being null or
        // not a BindingTarget throws before the explicit throw.
        if (obj == null) {
            ((BindingTarget) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
