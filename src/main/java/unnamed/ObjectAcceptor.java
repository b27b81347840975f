/*
 * Singleton PairConsumer whose accept does not complete normally: it throws for a null binder and
 * throws ClassCastException for any other binder. Its static block builds a nested binding chain
 * over Marker3 through SchemaBuilder and registers it once, when the class is initialized.
 */
package unnamed;

public final class ObjectAcceptor implements PairConsumer {
    public static final ObjectAcceptor INSTANCE = new ObjectAcceptor();

    static {
        Class<Marker3> markerR8Clazz = Marker3.class;
        Class<Marker3> markerR8Clazz2 = Marker3.class;
        Class<Marker3> markerR8Clazz3 = Marker3.class;
        Class<Marker3> markerR8Clazz4 = Marker3.class;
        // Five bind calls nest from the inside out. ClassMarker(1) is bound first and tagged 2,
        // then each outer bind is tagged 3, 4 and 5 in turn, and the outermost bind on
        // Marker3.class is what gets registered.
        SchemaBuilder.register(SchemaBuilder.bind(Marker3.class, SchemaBuilder.tag(SchemaBuilder.bind(markerR8Clazz4, SchemaBuilder.tag(SchemaBuilder.bind(markerR8Clazz3, SchemaBuilder.tag(SchemaBuilder.bind(markerR8Clazz2, SchemaBuilder.tag(SchemaBuilder.bind(markerR8Clazz, new ClassMarker(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object binder, Object target) {
        if (binder == null) {
            BindingTarget targetIn = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
