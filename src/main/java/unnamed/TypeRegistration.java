/*
 * Singleton PairConsumer whose class setup builds a TargetType schema nested three deep, with
 * indices 1, 2 and 3.
 */
package unnamed;

public final class TypeRegistration implements PairConsumer {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        SchemaBuilder.build(SchemaBuilder.of(TargetType.class, SchemaBuilder.withIndex(SchemaBuilder.of(TargetType.class, SchemaBuilder.withIndex(SchemaBuilder.of(TargetType.class, new SchemaOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call ends by throwing: NullPointerException when obj is null, and
        // ClassCastException otherwise.
        if (obj == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
