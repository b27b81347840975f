/*
 * Encoder singleton whose class initializer builds a schema of four nested Marker3 fields, tagged
 * 2, 3 and 4 outward from a FieldNumber(1), and discards the result.
 */
package unnamed;

public final class TypeCheckedWriter implements ValueEncoder {
    public static final TypeCheckedWriter INSTANCE = new TypeCheckedWriter();

    static {
        SchemaBuilder.build(
                SchemaBuilder.withField(
                        Marker3.class,
                        SchemaBuilder.tagged(
                                SchemaBuilder.withField(
                                        Marker3.class,
                                        SchemaBuilder.tagged(
                                                SchemaBuilder.withField(
                                                        Marker3.class,
                                                        SchemaBuilder.tagged(SchemaBuilder.withField(Marker3.class, new FieldNumber(1)), 2)
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void encode(Object obj1, Object obj2) {
        // Every call ends in an exception. A null first argument reaches throw null, which raises
        // NullPointerException, and any other first argument raises ClassCastException.
        if (obj1 == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
