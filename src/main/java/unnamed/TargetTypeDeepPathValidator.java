/*
 * Holds a shared single instance of a two-argument consumer. Its static initializer builds a
 * target-type schema nested five levels deep when the class is first loaded. The accept method
 * never returns normally.
 */
package unnamed;

public final class TargetTypeDeepPathValidator implements PairConsumer {

    public static final TargetTypeDeepPathValidator INSTANCE = new TargetTypeDeepPathValidator();

    static {
        // Wraps TargetType five times, levels 1 to 5 from the innermost SchemaOption outward. The
        // result is not kept, so this runs only for what SchemaBuilder.build does.
        SchemaBuilder.build(SchemaBuilder.wrapTargetType(TargetType.class, SchemaBuilder.atTargetTypeLevel(SchemaBuilder.wrapTargetType(TargetType.class, SchemaBuilder.atTargetTypeLevel(SchemaBuilder.wrapTargetType(TargetType.class, SchemaBuilder.atTargetTypeLevel(SchemaBuilder.wrapTargetType(TargetType.class, SchemaBuilder.atTargetTypeLevel(SchemaBuilder.wrapTargetType(TargetType.class, new SchemaOption(1)), 2)), 3)), 4)), 5)));
    }

    // Never succeeds: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        // With a null first argument, obj2 is cast and dereferenced first, so a null or
        // non-BindingTarget obj2 throws before the explicit throw.
        if (obj == null) {
            ((BindingTarget) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
