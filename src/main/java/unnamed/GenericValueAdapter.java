/*
 * Singleton sx5 adapter whose static block registers a Marker schema entry when the class loads.
 * Its a() accepts no input and ends in an exception every time.
 */
package unnamed;

public final class GenericValueAdapter implements sx5 {
    public static final GenericValueAdapter INSTANCE = new GenericValueAdapter();

    // Registers the schema entry when the class is loaded.
    static {
        SchemaBuilder.register(SchemaBuilder.wrap(Marker.class,
                SchemaBuilder.tagged(SchemaBuilder.wrap(Marker.class, new Factory2(1)), 2)));
    }

    public GenericValueAdapter() {}

    @Override
    public final void a(Object target, Object arg) {
        // With a null target, arg must be a BindingTarget or the cast fails; otherwise a
        // NullPointerException follows. Any non-null target gives ClassCastException.
        if (target == null) {
            BindingTarget t = (BindingTarget) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
