/*
 * Encoder singleton whose class initializer builds a schema of three nested Marker properties,
 * indexed 2 and 3 around a Factory2(1), and discards the result.
 */
package unnamed;

public final class TypeCheckedSecondWriter implements ValueEncoder {
    public static final TypeCheckedSecondWriter INSTANCE = new TypeCheckedSecondWriter();

    static {
        SchemaBuilder.build(
                SchemaBuilder.withProperty(
                        Marker.class,
                        SchemaBuilder.indexed(
                                SchemaBuilder.withProperty(
                                        Marker.class,
                                        SchemaBuilder.indexed(
                                                SchemaBuilder.withProperty(
                                                        Marker.class,
                                                        new Factory2(1)
                                                ), 2
                                        )
                                ), 3
                        )
                )
        );
    }

    @Override
    public final void encode(Object obj1, Object obj2) {
        // No call returns normally: a null first argument hits throw null, which raises
        // NullPointerException, and any other first argument raises ClassCastException.
        if (obj1 == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
