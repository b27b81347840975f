/*
 * Binds values by always failing. A null value casts the target to BindingTarget and then throws a
 * NullPointerException, and any other value throws a ClassCastException. A static block builds a
 * four-level nested schema once, when the class loads.
 */
package unnamed;

public final class FieldBinder implements TypeConverter {

    public static final FieldBinder INSTANCE = new FieldBinder();

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            // A target that is not a BindingTarget fails the cast above with a ClassCastException
            // before this line runs; a null target passes the cast and reaches the throw.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The innermost level is Marker3 tagged IndexTag(1), and each enclosing Marker3 level adds
        // the next index, 2, 3 and then 4; the built result is not stored.
        SchemaBuilder.build(
                SchemaBuilder.withType(
                        Marker3.class,
                        SchemaBuilder.withIndex(
                                SchemaBuilder.withType(
                                        Marker3.class,
                                        SchemaBuilder.withIndex(
                                                SchemaBuilder.withType(
                                                        Marker3.class,
                                                        SchemaBuilder.withIndex(
                                                                SchemaBuilder.withType(Marker3.class, new IndexTag(1)),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }
}
