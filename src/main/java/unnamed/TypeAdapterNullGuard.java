/*
 * Handler whose handle call never returns normally: a null value ends in throw null, which raises
 * NullPointerException, and any other value raises ClassCastException. When the class loads, it
 * registers a schema entry built from Marker3.
 */
package unnamed;

public final class TypeAdapterNullGuard implements ObjectHandler {

    public static final TypeAdapterNullGuard INSTANCE = new TypeAdapterNullGuard();

    static {
        Class<Marker3> markerClass = Marker3.class;
        // The entry nests three bindMarker calls, with tags 2 and then 3 wrapped around a
        // MarkerArgument(1).
        SchemaBuilder.register(SchemaBuilder.bindMarker(Marker3.class, SchemaBuilder.tagMarker(SchemaBuilder.bindMarker(markerClass, SchemaBuilder.tagMarker(SchemaBuilder.bindMarker(markerClass, new MarkerArgument(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        if (value == null) {
            // context is cast before the throw, so a context that is not a BindingTarget gives
            // ClassCastException.
            BindingTarget target = (BindingTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
