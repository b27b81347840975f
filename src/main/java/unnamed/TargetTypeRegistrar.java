/*
 * Singleton PairConsumer whose static block registers a TargetType schema, nested four levels
 * deep, with SchemaBuilder when the class loads. accept throws on every call.
 */
package unnamed;

public final class TargetTypeRegistrar implements PairConsumer {
    public static final TargetTypeRegistrar INSTANCE = new TargetTypeRegistrar();

    static {
        // Built from the innermost SchemaOption outward, wrapped at nesting levels 2, 3 and 4.
        SchemaBuilder.register(SchemaBuilder.forTarget(TargetType.class, SchemaBuilder.nestedTarget(SchemaBuilder.forTarget(TargetType.class, SchemaBuilder.nestedTarget(SchemaBuilder.forTarget(TargetType.class, SchemaBuilder.nestedTarget(SchemaBuilder.forTarget(TargetType.class, new SchemaOption(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null obj ends in NullPointerException, any other obj in ClassCastException.
        if (obj == null) {
            SchemaMutationBinding binding = (SchemaMutationBinding) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
