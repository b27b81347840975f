/*
 * Singleton PairConsumer whose accept never returns normally. A null value reaches throw null,
 * which raises NullPointerException; any other value raises ClassCastException. The static
 * initializer registers a three-level nested schema built on Marker.
 */
package unnamed;

public final class ClassCastReporter implements PairConsumer {
    public static final ClassCastReporter INSTANCE = new ClassCastReporter();

    static {
        Class<Marker> markerClass = Marker.class;
        Class<Marker> nestedMarkerClass = Marker.class;
        SchemaBuilder.register(SchemaBuilder.of(Marker.class,
                SchemaBuilder.nest(SchemaBuilder.of(nestedMarkerClass,
                        SchemaBuilder.nest(SchemaBuilder.of(markerClass, new Factory2(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object sink) {
        if (value == null) {
            ElementSink elementSink = (ElementSink) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
