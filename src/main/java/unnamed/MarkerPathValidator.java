package unnamed;

public final class MarkerPathValidator implements PairConsumer {

    public static final MarkerPathValidator INSTANCE = new MarkerPathValidator();

    static {
        // Builds a three-level nested Marker schema once, when the class loads. The built value is
        // not stored anywhere.
        SchemaBuilder.build(SchemaBuilder.wrapMarker(Marker.class, SchemaBuilder.atMarkerLevel(SchemaBuilder.wrapMarker(Marker.class, SchemaBuilder.atMarkerLevel(SchemaBuilder.wrapMarker(Marker.class, new MarkerSeed(1)), 2)), 3)));
    }

    // Never succeeds: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ((BindingTarget) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
