/*
 * Singleton sx5 adapter; loading the class registers a Marker3 entry built with a Factory3. Its
 * a() never returns: a null target casts arg to BindingTarget and then throws, and any other
 * target throws ClassCastException.
 */
package unnamed;

public final class ThrowingValueAdapter implements sx5 {
    public static final ThrowingValueAdapter INSTANCE = new ThrowingValueAdapter();

    // Registers the schema entry when the class is loaded.
    static {
        SchemaBuilder.register(SchemaBuilder.entry(Marker3.class, new Factory3(1)));
    }

    public ThrowingValueAdapter() {}

    @Override
    public final void a(Object target, Object arg) {
        if (target == null) {
            BindingTarget t = (BindingTarget) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
