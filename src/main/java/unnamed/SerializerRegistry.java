/*
 * Singleton whose class initializer builds a schema of three nested Marker3 entries: the innermost
 * with FieldTag 1, wrapped with tag 2 and then tag 3. accept throws on every input:
 * NullPointerException for a null marker and ClassCastException otherwise.
 */
package unnamed;

public final class SerializerRegistry implements BiConsumer {
    public static final SerializerRegistry INSTANCE;

    static {
        INSTANCE = new SerializerRegistry();
        Class<Marker3> cls = Marker3.class;
        SchemaBuilder.build(SchemaBuilder.withMarker(cls, SchemaBuilder.withTag(SchemaBuilder.withMarker(cls, SchemaBuilder.withTag(SchemaBuilder.withMarker(cls, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object marker, Object node) {
        if (marker == null) {
            BindingTarget target = (BindingTarget) node;
            throw null;
        }
        throw new ClassCastException();
    }
}
