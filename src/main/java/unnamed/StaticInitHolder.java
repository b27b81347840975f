/*
 * Holds a singleton PairConsumer. During class initialization it builds a schema with
 * SchemaBuilder that binds Marker.class seven times around Factory2(1).
 */
package unnamed;

public final class StaticInitHolder implements PairConsumer {
    public static final StaticInitHolder INSTANCE = new StaticInitHolder();

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Static initializers run in textual order, so INSTANCE already exists when this block
        // runs. Positions 2 to 7 apply innermost first, and the result of finish is discarded.
        Class<Marker> markerClass0 = Marker.class;
        Class<Marker> markerClass1 = Marker.class;
        Class<Marker> markerClass2 = Marker.class;
        Class<Marker> markerClass3 = Marker.class;
        Class<Marker> markerClass4 = Marker.class;
        Class<Marker> markerClass5 = Marker.class;
        SchemaBuilder.finish(SchemaBuilder.bindClass(Marker.class,
                SchemaBuilder.withPosition(SchemaBuilder.bindClass(markerClass5,
                SchemaBuilder.withPosition(SchemaBuilder.bindClass(markerClass4,
                SchemaBuilder.withPosition(SchemaBuilder.bindClass(markerClass3,
                SchemaBuilder.withPosition(SchemaBuilder.bindClass(markerClass2,
                SchemaBuilder.withPosition(SchemaBuilder.bindClass(markerClass1,
                SchemaBuilder.withPosition(SchemaBuilder.bindClass(markerClass0, new Factory2(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
