/*
 * Shared instance whose class initialization uses SchemaBuilder to register a field binding of
 * Marker to a Factory2(1).
 */
package unnamed;

public final class MarkerSerializerRegistrar implements BindingConsumer {
    public static final MarkerSerializerRegistrar INSTANCE;

    static {
        INSTANCE = new MarkerSerializerRegistrar();
        SchemaBuilder.build(
                SchemaBuilder.field(Marker.class, new Factory2(1))
        );
    }

    @Override
    public final void accept(Object key, Object value) {
        // Both branches throw: throw null raises NullPointerException for a null key, and any
        // other key gives ClassCastException.
        if (key == null) {
            BindingTarget target = (BindingTarget) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
