/*
 * Singleton PairConsumer whose static block registers a Marker schema, nested five levels deep,
 * with SchemaBuilder when the class loads. accept throws on every call.
 */
package unnamed;

public final class MarkerChainRegistrar implements PairConsumer {
    public static final MarkerChainRegistrar INSTANCE = new MarkerChainRegistrar();

    static {
        // Built from the innermost Factory2 outward, wrapped at nesting levels 2, 3, 4 and 5.
        SchemaBuilder.register(SchemaBuilder.forClass(Marker.class, SchemaBuilder.nested(SchemaBuilder.forClass(Marker.class, SchemaBuilder.nested(SchemaBuilder.forClass(Marker.class, SchemaBuilder.nested(SchemaBuilder.forClass(Marker.class, SchemaBuilder.nested(SchemaBuilder.forClass(Marker.class, new Factory2(1)), 2)), 3)), 4)), 5)));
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
