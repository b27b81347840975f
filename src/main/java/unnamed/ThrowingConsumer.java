/*
 * Singleton sx5 whose a method never returns normally. It throws NullPointerException for a null
 * value and ClassCastException for anything else.
 */
package unnamed;

public final class ThrowingConsumer implements sx5 {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        // Runs a nested SchemaBuilder chain once, when the class loads, and passes the result to
        // SchemaBuilder.x.
        SchemaBuilder.x(SchemaBuilder.o(TargetType.class, SchemaBuilder.s(SchemaBuilder.o(TargetType.class, SchemaBuilder.s(SchemaBuilder.o(TargetType.class, new SchemaOption(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            BindingTarget target = (BindingTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
