/*
 * Registers a schema entry once, when the class loads; the entry wraps a Factory2 base in four
 * Marker links, extending it with 2, 3 and 4 along the way. accept always throws.
 */
package unnamed;

public final class WdbTypeRegistrar implements BiConsumer {
    public static final WdbTypeRegistrar INSTANCE = new WdbTypeRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.link(Marker.class, SchemaBuilder.extend(SchemaBuilder.link(Marker.class, SchemaBuilder.extend(SchemaBuilder.link(Marker.class, SchemaBuilder.extend(SchemaBuilder.link(Marker.class, new Factory2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument reaches throw null, which raises NullPointerException; any other
        // argument gets ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
