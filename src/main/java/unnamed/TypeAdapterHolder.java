/*
 * Singleton BiConsumer. Its static initializer builds a schema by alternating annotate and tag
 * over Marker.class four times, starting from Factory2(1) and tagging with 2, 3 and 4, then
 * finishing. accept never returns normally: a null first argument throws NullPointerException via
 * throw null, and anything else throws ClassCastException.
 */
package unnamed;

public final class TypeAdapterHolder implements BiConsumer {
    public static final TypeAdapterHolder INSTANCE = new TypeAdapterHolder();

    static {
        Class<Marker> classA = Marker.class;
        Class<Marker> classB = Marker.class;
        Class<Marker> classC = Marker.class;
        SchemaBuilder.finish(SchemaBuilder.annotate(Marker.class, SchemaBuilder.tag(SchemaBuilder.annotate(classC, SchemaBuilder.tag(SchemaBuilder.annotate(classB, SchemaBuilder.tag(SchemaBuilder.annotate(classA, new Factory2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object o, Object o1) {
        if (o == null) {
            BindingTarget target = (BindingTarget) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
