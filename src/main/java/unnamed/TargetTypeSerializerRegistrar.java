/*
 * Shared instance whose class initialization uses SchemaBuilder to build a three-level binding of
 * TargetType. The innermost bind holds SchemaOption(1) and is wrapped with tag 2; that result is
 * bound again, wrapped with tag 3, and bound once more at the top.
 */
package unnamed;

public final class TargetTypeSerializerRegistrar implements BindingConsumer {
    public static final TargetTypeSerializerRegistrar INSTANCE;

    static {
        INSTANCE = new TargetTypeSerializerRegistrar();
        // k and k2 both refer to TargetType, so every level binds the same class.
        Class<TargetType> k = TargetType.class;
        Class<TargetType> k2 = TargetType.class;
        SchemaBuilder.build(
                SchemaBuilder.bind(
                        TargetType.class,
                        SchemaBuilder.tagged(
                                SchemaBuilder.bind(
                                        k2,
                                        SchemaBuilder.tagged(
                                                SchemaBuilder.bind(
                                                        k,
                                                        new SchemaOption(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(Object key, Object value) {
        // Both branches throw: a null key gives NullPointerException through throw null, and any
        // other key gives ClassCastException.
        if (key == null) {
            BindingTarget target = (BindingTarget) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
