/*
 * Singleton PairConsumer whose static block registers a two-level Marker schema with SchemaBuilder
 * when the class loads.
 */
package unnamed;

public final class MarkerRegistrar implements PairConsumer {
    public static final MarkerRegistrar INSTANCE = new MarkerRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.forClass(Marker.class, SchemaBuilder.nested(SchemaBuilder.forClass(Marker.class, new Factory2(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws: NullPointerException for null obj, ClassCastException otherwise.
        if (obj == null) {
            SchemaMutationBinding binding = (SchemaMutationBinding) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
