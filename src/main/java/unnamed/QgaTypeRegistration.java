/*
 * Singleton type converter. Its class initialisation builds and finishes a schema of nested Marker
 * entries: the innermost is tagged FieldTag(1), and the outer ones are wrapped by indexed calls
 * numbered 2 through 11. convert never returns normally: a null first argument leads to a
 * NullPointerException, and anything else to a ClassCastException.
 */
package unnamed;

public final class QgaTypeRegistration implements TypeConverter {
    public static final QgaTypeRegistration INSTANCE = new QgaTypeRegistration();

    static {
        // Runs once, when the class is first initialised, before INSTANCE can be used.
        SchemaBuilder.finish(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.append(Marker.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }

    @Override
    public final void convert(Object obj, Object obj2) {
        if (obj == null) {
            // The cast comes first, so a second argument that is not a BindingTarget throws
            // ClassCastException before the null case is reached.
            BindingTarget bindingTarget = (BindingTarget) obj2;
            // throw null throws a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
